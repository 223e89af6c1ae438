/*
 * Binds the container screen layout to typed fields. inflate expands the layout unattached,
 * optionally adds it to a parent, then passes it to bind. bind looks up the logo image, the
 * fragment host and the exit panel by id. The exit panel is wrapped in its own
 * FragmentGeneralExitIziBinding, so that panel's children must exist too. A null lookup stops
 * binding with a NullPointerException naming the first absent id.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

public final class ActivityContainerIziBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogoSelriNix;

  @NonNull
  public final FragmentContainerView navContainer;

  @NonNull
  public final FragmentGeneralExitIziBinding viewExit;

  private ActivityContainerIziBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLogoSelriNix, @NonNull FragmentContainerView navContainer,
      @NonNull FragmentGeneralExitIziBinding viewExit) {
    this.rootView = rootView;
    this.ivLogoSelriNix = ivLogoSelriNix;
    this.navContainer = navContainer;
    this.viewExit = viewExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerIziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root rather than the
    // parent, so bind receives the right view; the requested attach is then done by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_container_izi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerIziBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: each step stores its id before the lookup, so
    // a break leaves id naming the first view not found, and later ids are never checked.
    missingId: {
      id = R.id.ivLogoSelriNix;
      AppCompatImageView ivLogoSelriNix = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSelriNix == null) {
        break missingId;
      }

      id = R.id.navContainer;
      FragmentContainerView navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      id = R.id.viewExit;
      View viewExit = ViewBindings.findChildViewById(rootView, id);
      if (viewExit == null) {
        break missingId;
      }
      FragmentGeneralExitIziBinding binding_viewExit = FragmentGeneralExitIziBinding.bind(viewExit);

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityContainerIziBinding((LinearLayout) rootView, ivLogoSelriNix, navContainer,
          binding_viewExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
