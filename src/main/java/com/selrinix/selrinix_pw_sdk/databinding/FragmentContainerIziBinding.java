/*
 * Holds typed references to the views of the fragment_container_izi layout, whose root is a
 * LinearLayout. It also holds nine nested bindings for included sub-layouts, each built by that
 * sub-layout's own binding class. Callers either inflate the layout through an inflate overload or
 * call bind on a root that is already inflated. Both paths end in bind, which looks up each
 * required child by ID in a fixed order and passes all of them to the private constructor, so a
 * finished instance never holds a null field. If a view is missing, construction stops with a
 * NullPointerException that names the first ID that was not found.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

/**
 * Every reference is final and set once, so an instance is a snapshot of the hierarchy at bind
 * time. A view removed from the tree later is still referenced here.
 */
public final class FragmentContainerIziBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with the narrower LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btClosed;

  @NonNull
  public final Button btnPayGeneral;

  @NonNull
  public final LinearLayout containerGeneral;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivLogoSelriNix;

  @NonNull
  public final LinearLayout lLBotomButton;

  @NonNull
  public final LinearLayout lLTopHeader;

  @NonNull
  public final LinearLayout lnSelectLanguage;

  @NonNull
  public final TextView tvENG;

  @NonNull
  public final TextView tvESP;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final TextView tvLogoEmp;

  @NonNull
  public final TextView tvNumOrder;

  @NonNull
  public final TextView tvNumOrderText;

  /**
   * This and the other nested bindings wrap the root of an included layout. Views inside an
   * included layout are reached through the nested binding's fields, not through fields of this
   * class.
   */
  @NonNull
  public final FragmentCardContainerIziBinding viewCard;

  @NonNull
  public final FragmentGeneralExitIziBinding viewExit;

  @NonNull
  public final FragmentGeneralMenuPaymentsIziBinding viewMenuPayments;

  @NonNull
  public final FragmentGeneralPayErrorIziBinding viewMessageError;

  @NonNull
  public final FragmentGeneralPaySuccessIziBinding viewMessageSuccess;

  @NonNull
  public final FragmentQrPayIziBinding viewQr;

  @NonNull
  public final FragmentGeneralLoadSingleIziBinding viewSingleLoad;

  @NonNull
  public final FragmentGeneralLoadTextIziBinding viewTextLoad;

  @NonNull
  public final FragmentYapeContainerIziBinding viewYape;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null there.
   */
  private FragmentContainerIziBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btClosed, @NonNull Button btnPayGeneral,
      @NonNull LinearLayout containerGeneral, @NonNull ImageView ivLogo,
      @NonNull AppCompatImageView ivLogoSelriNix, @NonNull LinearLayout lLBotomButton,
      @NonNull LinearLayout lLTopHeader, @NonNull LinearLayout lnSelectLanguage,
      @NonNull TextView tvENG, @NonNull TextView tvESP, @NonNull AppCompatTextView tvError,
      @NonNull TextView tvLogoEmp, @NonNull TextView tvNumOrder, @NonNull TextView tvNumOrderText,
      @NonNull FragmentCardContainerIziBinding viewCard, @NonNull FragmentGeneralExitIziBinding viewExit,
      @NonNull FragmentGeneralMenuPaymentsIziBinding viewMenuPayments,
      @NonNull FragmentGeneralPayErrorIziBinding viewMessageError,
      @NonNull FragmentGeneralPaySuccessIziBinding viewMessageSuccess,
      @NonNull FragmentQrPayIziBinding viewQr,
      @NonNull FragmentGeneralLoadSingleIziBinding viewSingleLoad,
      @NonNull FragmentGeneralLoadTextIziBinding viewTextLoad,
      @NonNull FragmentYapeContainerIziBinding viewYape) {
    this.rootView = rootView;
    this.btClosed = btClosed;
    this.btnPayGeneral = btnPayGeneral;
    this.containerGeneral = containerGeneral;
    this.ivLogo = ivLogo;
    this.ivLogoSelriNix = ivLogoSelriNix;
    this.lLBotomButton = lLBotomButton;
    this.lLTopHeader = lLTopHeader;
    this.lnSelectLanguage = lnSelectLanguage;
    this.tvENG = tvENG;
    this.tvESP = tvESP;
    this.tvError = tvError;
    this.tvLogoEmp = tvLogoEmp;
    this.tvNumOrder = tvNumOrder;
    this.tvNumOrderText = tvNumOrderText;
    this.viewCard = viewCard;
    this.viewExit = viewExit;
    this.viewMenuPayments = viewMenuPayments;
    this.viewMessageError = viewMessageError;
    this.viewMessageSuccess = viewMessageSuccess;
    this.viewQr = viewQr;
    this.viewSingleLoad = viewSingleLoad;
    this.viewTextLoad = viewTextLoad;
    this.viewYape = viewYape;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout return type narrows ViewBinding's View-returning getRoot, so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static FragmentContainerIziBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached anywhere and gets no layout params from a
    // parent. The caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it.
    // attachToRoot is false so that the returned View is the layout root and not the parent, which
    // lets bind always receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_container_izi, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerIziBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is read after the block only when a lookup
    // failed, so the error names exactly that view.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. Only when every
    // lookup succeeds is the return inside the block reached.
    missingId: {
      id = R.id.btClosed;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches. The result is cast to the declared type, so a view
      // of another class with this ID fails with a ClassCastException instead of a null.
      AppCompatButton btClosed = ViewBindings.findChildViewById(rootView, id);
      if (btClosed == null) {
        break missingId;
      }

      id = R.id.btnPayGeneral;
      Button btnPayGeneral = ViewBindings.findChildViewById(rootView, id);
      if (btnPayGeneral == null) {
        break missingId;
      }

      id = R.id.containerGeneral;
      LinearLayout containerGeneral = ViewBindings.findChildViewById(rootView, id);
      if (containerGeneral == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoSelriNix;
      AppCompatImageView ivLogoSelriNix = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSelriNix == null) {
        break missingId;
      }

      id = R.id.lLBotomButton;
      LinearLayout lLBotomButton = ViewBindings.findChildViewById(rootView, id);
      if (lLBotomButton == null) {
        break missingId;
      }

      id = R.id.lLTopHeader;
      LinearLayout lLTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (lLTopHeader == null) {
        break missingId;
      }

      id = R.id.lnSelectLanguage;
      LinearLayout lnSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lnSelectLanguage == null) {
        break missingId;
      }

      id = R.id.tvENG;
      TextView tvENG = ViewBindings.findChildViewById(rootView, id);
      if (tvENG == null) {
        break missingId;
      }

      id = R.id.tvESP;
      TextView tvESP = ViewBindings.findChildViewById(rootView, id);
      if (tvESP == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLogoEmp;
      TextView tvLogoEmp = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoEmp == null) {
        break missingId;
      }

      id = R.id.tvNumOrder;
      TextView tvNumOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOrder == null) {
        break missingId;
      }

      id = R.id.tvNumOrderText;
      TextView tvNumOrderText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOrderText == null) {
        break missingId;
      }

      id = R.id.viewCard;
      // An included layout is found as a plain View through the ID on its include element, then
      // handed to its own binding's bind.
      View viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }
      // The nested bind may throw its own NullPointerException for a view missing inside the
      // included layout. The message can therefore name an ID that is not a field of this class.
      FragmentCardContainerIziBinding binding_viewCard = FragmentCardContainerIziBinding.bind(viewCard);

      id = R.id.viewExit;
      View viewExit = ViewBindings.findChildViewById(rootView, id);
      if (viewExit == null) {
        break missingId;
      }
      FragmentGeneralExitIziBinding binding_viewExit = FragmentGeneralExitIziBinding.bind(viewExit);

      id = R.id.viewMenuPayments;
      View viewMenuPayments = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuPayments == null) {
        break missingId;
      }
      FragmentGeneralMenuPaymentsIziBinding binding_viewMenuPayments = FragmentGeneralMenuPaymentsIziBinding.bind(viewMenuPayments);

      id = R.id.viewMessageError;
      View viewMessageError = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageError == null) {
        break missingId;
      }
      FragmentGeneralPayErrorIziBinding binding_viewMessageError = FragmentGeneralPayErrorIziBinding.bind(viewMessageError);

      id = R.id.viewMessageSuccess;
      View viewMessageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageSuccess == null) {
        break missingId;
      }
      FragmentGeneralPaySuccessIziBinding binding_viewMessageSuccess = FragmentGeneralPaySuccessIziBinding.bind(viewMessageSuccess);

      id = R.id.viewQr;
      View viewQr = ViewBindings.findChildViewById(rootView, id);
      if (viewQr == null) {
        break missingId;
      }
      FragmentQrPayIziBinding binding_viewQr = FragmentQrPayIziBinding.bind(viewQr);

      id = R.id.viewSingleLoad;
      View viewSingleLoad = ViewBindings.findChildViewById(rootView, id);
      if (viewSingleLoad == null) {
        break missingId;
      }
      FragmentGeneralLoadSingleIziBinding binding_viewSingleLoad = FragmentGeneralLoadSingleIziBinding.bind(viewSingleLoad);

      id = R.id.viewTextLoad;
      View viewTextLoad = ViewBindings.findChildViewById(rootView, id);
      if (viewTextLoad == null) {
        break missingId;
      }
      FragmentGeneralLoadTextIziBinding binding_viewTextLoad = FragmentGeneralLoadTextIziBinding.bind(viewTextLoad);

      id = R.id.viewYape;
      View viewYape = ViewBindings.findChildViewById(rootView, id);
      if (viewYape == null) {
        break missingId;
      }
      FragmentYapeContainerIziBinding binding_viewYape = FragmentYapeContainerIziBinding.bind(viewYape);

      // The root must be a LinearLayout, or this cast throws a ClassCastException. The arguments
      // must follow the constructor's parameter order; neighbours of the same type, such as tvENG
      // and tvESP or tvNumOrder and tvNumOrderText, would still compile if swapped.
      return new FragmentContainerIziBinding((LinearLayout) rootView, btClosed, btnPayGeneral,
          containerGeneral, ivLogo, ivLogoSelriNix, lLBotomButton, lLTopHeader, lnSelectLanguage,
          tvENG, tvESP, tvError, tvLogoEmp, tvNumOrder, tvNumOrderText, binding_viewCard,
          binding_viewExit, binding_viewMenuPayments, binding_viewMessageError,
          binding_viewMessageSuccess, binding_viewQr, binding_viewSingleLoad,
          binding_viewTextLoad, binding_viewYape);
    }
    // Example: if tvESP is absent, the break leaves id at R.id.tvESP, and getResourceName returns
    // a "package:type/entry" string, so the exception message ends in ":id/tvESP". Later lookups
    // are never tried, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
