/*
 * Binds the fragment_general_load_text_izi layout, whose root is a ConstraintLayout, to an image
 * view, a progress bar and two text views. The inflate overloads inflate the layout without
 * attaching it and hand the root to bind, which resolves the four children by ID in a fixed order.
 * Only when all four are found is the immutable instance returned; otherwise a
 * NullPointerException names the first missing ID. The root is exposed both through getRoot() and
 * through xmlLoadText, which are the same object.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

public final class FragmentGeneralLoadTextIziBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewYape;

  @NonNull
  public final ProgressBar ivLoading;

  @NonNull
  public final AppCompatTextView tvLoadingMessage;

  @NonNull
  public final AppCompatTextView tvLoagingTittle;

  @NonNull
  public final ConstraintLayout xmlLoadText;

  private FragmentGeneralLoadTextIziBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewYape, @NonNull ProgressBar ivLoading,
      @NonNull AppCompatTextView tvLoadingMessage, @NonNull AppCompatTextView tvLoagingTittle,
      @NonNull ConstraintLayout xmlLoadText) {
    this.rootView = rootView;
    this.imageViewYape = imageViewYape;
    this.ivLoading = ivLoading;
    this.tvLoadingMessage = tvLoadingMessage;
    this.tvLoagingTittle = tvLoagingTittle;
    this.xmlLoadText = xmlLoadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralLoadTextIziBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params, and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralLoadTextIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root and not the parent. The
    // optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_general_load_text_izi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralLoadTextIziBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first one that fails is the one reported, even when
      // later views are missing too.
      id = R.id.imageViewYape;
      ImageView imageViewYape = ViewBindings.findChildViewById(rootView, id);
      if (imageViewYape == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      // The declared ProgressBar type is enforced by a cast on the returned view, so a view of
      // another class with this ID throws a ClassCastException.
      ProgressBar ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvLoadingMessage;
      AppCompatTextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      id = R.id.tvLoagingTittle;
      AppCompatTextView tvLoagingTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoagingTittle == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since the child search does not match the root. The
      // cast fails for a root that is not a ConstraintLayout.
      ConstraintLayout xmlLoadText = (ConstraintLayout) rootView;

      return new FragmentGeneralLoadTextIziBinding((ConstraintLayout) rootView, imageViewYape,
          ivLoading, tvLoadingMessage, tvLoagingTittle, xmlLoadText);
    }
    // Example: with tvLoadingMessage missing, id is R.id.tvLoadingMessage at the break, so the
    // message ends in ":id/tvLoadingMessage" and tvLoagingTittle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
