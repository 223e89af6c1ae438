/*
 * Wraps the views of the fragment_yape_home_izi layout so callers reach a button, a card, two
 * images and five text views through typed fields instead of repeated lookups. Either inflate
 * overload creates the view tree and hands it to bind. bind finds each required child by id, casts
 * the root to LinearLayout and builds the instance. bind can also be called directly on a view
 * that is already inflated, and the object holds only view references with no other state.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selrinix.selrinix_pw_sdk.R;

public final class FragmentYapeHomeIziBinding implements ViewBinding {
  /**
   * Same object as xmlYapeHome, because bind passes the root view for both; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnYapeHome;

  @NonNull
  public final MaterialCardView cvYape;

  @NonNull
  public final ImageView imLogoSelriNix;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTitleYape1;

  @NonNull
  public final TextView tvTitleYape2;

  @NonNull
  public final TextView tvTitleYape3;

  @NonNull
  public final LinearLayout xmlYapeHome;

  private FragmentYapeHomeIziBinding(@NonNull LinearLayout rootView, @NonNull Button btnYapeHome,
      @NonNull MaterialCardView cvYape, @NonNull ImageView imLogoSelriNix, @NonNull ImageView ivLogo,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvTitleYape1,
      @NonNull TextView tvTitleYape2, @NonNull TextView tvTitleYape3,
      @NonNull LinearLayout xmlYapeHome) {
    this.rootView = rootView;
    this.btnYapeHome = btnYapeHome;
    this.cvYape = cvYape;
    this.imLogoSelriNix = imLogoSelriNix;
    this.ivLogo = ivLogo;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvTitleYape1 = tvTitleYape1;
    this.tvTitleYape2 = tvTitleYape2;
    this.tvTitleYape3 = tvTitleYape3;
    this.xmlYapeHome = xmlYapeHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentYapeHomeIziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYapeHomeIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false so the root's layout params come from
    // parent, then adds the view by hand only when asked; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_yape_home_izi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYapeHomeIziBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found; for example, if tvText2 is absent, the lookups stop there and the error names
    // tvText2's resource.
    missingId: {
      id = R.id.btnYapeHome;
      Button btnYapeHome = ViewBindings.findChildViewById(rootView, id);
      if (btnYapeHome == null) {
        break missingId;
      }

      id = R.id.cvYape;
      MaterialCardView cvYape = ViewBindings.findChildViewById(rootView, id);
      if (cvYape == null) {
        break missingId;
      }

      id = R.id.imLogoSelriNix;
      ImageView imLogoSelriNix = ViewBindings.findChildViewById(rootView, id);
      if (imLogoSelriNix == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvTitleYape1;
      TextView tvTitleYape1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleYape1 == null) {
        break missingId;
      }

      id = R.id.tvTitleYape2;
      TextView tvTitleYape2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleYape2 == null) {
        break missingId;
      }

      id = R.id.tvTitleYape3;
      TextView tvTitleYape3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleYape3 == null) {
        break missingId;
      }

      // The root itself serves as xmlYapeHome, so the root must be a LinearLayout or the cast
      // throws ClassCastException.
      LinearLayout xmlYapeHome = (LinearLayout) rootView;

      return new FragmentYapeHomeIziBinding((LinearLayout) rootView, btnYapeHome, cvYape,
          imLogoSelriNix, ivLogo, tvText1, tvText2, tvTitleYape1, tvTitleYape2, tvTitleYape3,
          xmlYapeHome);
    }
    // Reached only through a break; getResourceName returns the package:type/entry form of the
    // missing id, giving a message such as "Missing required view with ID: <package>:id/cvYape".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
