/*
 * Binds the fragment_general_exit_izi layout, whose root is a ConstraintLayout, to typed fields:
 * two buttons, four text views, an inner LinearLayoutCompat and one plain View. The inflate
 * overloads create the layout and pass its root to bind. bind checks the required IDs in order and
 * builds the immutable instance only when all of them exist; otherwise it throws a
 * NullPointerException naming the first missing ID. The root is exposed twice, through getRoot()
 * and through clExit.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

public final class FragmentGeneralExitIziBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btExitCancel;

  @NonNull
  public final AppCompatButton btExitSalir;

  @NonNull
  public final ConstraintLayout clExit;

  @NonNull
  public final LinearLayoutCompat llExit;

  @NonNull
  public final AppCompatTextView tvExitTittle;

  @NonNull
  public final AppCompatTextView tvMessageExit;

  @NonNull
  public final AppCompatTextView tvNumOrderExit;

  @NonNull
  public final AppCompatTextView tvNumOrderTextExit;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  private FragmentGeneralExitIziBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btExitCancel, @NonNull AppCompatButton btExitSalir,
      @NonNull ConstraintLayout clExit, @NonNull LinearLayoutCompat llExit,
      @NonNull AppCompatTextView tvExitTittle, @NonNull AppCompatTextView tvMessageExit,
      @NonNull AppCompatTextView tvNumOrderExit, @NonNull AppCompatTextView tvNumOrderTextExit,
      @NonNull View view) {
    this.rootView = rootView;
    this.btExitCancel = btExitCancel;
    this.btExitSalir = btExitSalir;
    this.clExit = clExit;
    this.llExit = llExit;
    this.tvExitTittle = tvExitTittle;
    this.tvMessageExit = tvMessageExit;
    this.tvNumOrderExit = tvNumOrderExit;
    this.tvNumOrderTextExit = tvNumOrderTextExit;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralExitIziBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller must add getRoot()
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralExitIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root. Attaching is done by
    // hand below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_general_exit_izi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralExitIziBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btExitCancel;
      AppCompatButton btExitCancel = ViewBindings.findChildViewById(rootView, id);
      if (btExitCancel == null) {
        break missingId;
      }

      id = R.id.btExitSalir;
      AppCompatButton btExitSalir = ViewBindings.findChildViewById(rootView, id);
      if (btExitSalir == null) {
        break missingId;
      }

      // clExit is the root itself, and the child search never matches the root, so it is taken by
      // cast instead. The cast throws a ClassCastException if the root is not a ConstraintLayout.
      // No lookup happens here, so id keeps its previous value, which matters only if something
      // breaks.
      ConstraintLayout clExit = (ConstraintLayout) rootView;

      id = R.id.llExit;
      LinearLayoutCompat llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.tvExitTittle;
      AppCompatTextView tvExitTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvExitTittle == null) {
        break missingId;
      }

      id = R.id.tvMessageExit;
      AppCompatTextView tvMessageExit = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageExit == null) {
        break missingId;
      }

      id = R.id.tvNumOrderExit;
      AppCompatTextView tvNumOrderExit = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOrderExit == null) {
        break missingId;
      }

      id = R.id.tvNumOrderTextExit;
      AppCompatTextView tvNumOrderTextExit = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOrderTextExit == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // clExit and the cast root are the same object, so getRoot() and clExit always return the
      // same view.
      return new FragmentGeneralExitIziBinding((ConstraintLayout) rootView, btExitCancel,
          btExitSalir, clExit, llExit, tvExitTittle, tvMessageExit, tvNumOrderExit,
          tvNumOrderTextExit, view);
    }
    // Example: if llExit is missing, id holds R.id.llExit when the block exits, and the message
    // ends in ":id/llExit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
