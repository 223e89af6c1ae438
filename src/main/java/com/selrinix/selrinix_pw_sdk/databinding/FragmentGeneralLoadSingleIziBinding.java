/*
 * Binds the fragment_general_load_single_izi layout, a ConstraintLayout root holding a
 * ProgressBar, to typed fields. The inflate overloads produce the root and bind resolves pbLoading
 * by ID. The root is exposed both through getRoot() and through xmlLoadSingle, which are the same
 * object.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

public final class FragmentGeneralLoadSingleIziBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ConstraintLayout xmlLoadSingle;

  private FragmentGeneralLoadSingleIziBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull ConstraintLayout xmlLoadSingle) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.xmlLoadSingle = xmlLoadSingle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralLoadSingleIziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralLoadSingleIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_general_load_single_izi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralLoadSingleIziBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root is taken by cast because the child search skips it. A root that is not a
      // ConstraintLayout raises a ClassCastException.
      ConstraintLayout xmlLoadSingle = (ConstraintLayout) rootView;

      return new FragmentGeneralLoadSingleIziBinding((ConstraintLayout) rootView, pbLoading,
          xmlLoadSingle);
    }
    // pbLoading is the only lookup, so whenever this path runs the message names pbLoading's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
