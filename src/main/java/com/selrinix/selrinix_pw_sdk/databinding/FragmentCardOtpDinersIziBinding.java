/*
 * Binds the fragment_card_otp_diners_izi layout to typed fields, so callers reach its buttons,
 * edit text, image and text views directly. inflate expands the layout unattached, optionally adds
 * it to a parent, and hands it to bind. bind runs twenty-two id lookups in a fixed order, then
 * reuses the root as xmlDinner. The class is used on its own or nested, as
 * FragmentCardContainerIziBinding calls bind on its viewOtpDiners child. Any lookup that returns
 * null ends binding with a NullPointerException naming that id.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

public final class FragmentCardOtpDinersIziBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind makes it the same object as xmlDinner.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btDNCancel;

  @NonNull
  public final AppCompatButton btDNPay;

  @NonNull
  public final AppCompatEditText etDNClave;

  @NonNull
  public final ImageView ivLogoDN;

  /**
   * Typed as a plain LinearLayout, unlike ll2 to ll4. The view under this id must be a
   * LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout linearLayoutCompat;

  @NonNull
  public final LinearLayout ll1;

  /**
   * ll2, ll3 and ll4 are typed as LinearLayoutCompat, which does not extend LinearLayout, so the
   * layout must use that class for these ids.
   */
  @NonNull
  public final LinearLayoutCompat ll2;

  @NonNull
  public final LinearLayoutCompat ll3;

  @NonNull
  public final LinearLayoutCompat ll4;

  @NonNull
  public final LinearLayout llDNBoot;

  @NonNull
  public final TextView tvCommerceNameDN;

  @NonNull
  public final AppCompatTextView tvCurrentDN;

  @NonNull
  public final TextView tvDNAutorization;

  @NonNull
  public final AppCompatTextView tvDNMonto;

  @NonNull
  public final AppCompatTextView tvDNNumCard;

  @NonNull
  public final AppCompatTextView tvDNTrans;

  @NonNull
  public final TextView tvDescriptionDN;

  @NonNull
  public final TextView tvDetalleDN;

  @NonNull
  public final TextView tvLogoEmpDN;

  @NonNull
  public final AppCompatTextView tvNumCardDN;

  @NonNull
  public final AppCompatTextView tvNumOrderDN;

  @NonNull
  public final TextView tvTittleDN;

  /**
   * Never looked up: bind fills it with the root view cast to LinearLayout, so it and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayout xmlDinner;

  /**
   * Private, so instances come only from bind; it stores each reference without checks and relies
   * on bind having already rejected nulls.
   */
  private FragmentCardOtpDinersIziBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btDNCancel, @NonNull AppCompatButton btDNPay,
      @NonNull AppCompatEditText etDNClave, @NonNull ImageView ivLogoDN,
      @NonNull LinearLayout linearLayoutCompat, @NonNull LinearLayout ll1,
      @NonNull LinearLayoutCompat ll2, @NonNull LinearLayoutCompat ll3,
      @NonNull LinearLayoutCompat ll4, @NonNull LinearLayout llDNBoot,
      @NonNull TextView tvCommerceNameDN, @NonNull AppCompatTextView tvCurrentDN,
      @NonNull TextView tvDNAutorization, @NonNull AppCompatTextView tvDNMonto,
      @NonNull AppCompatTextView tvDNNumCard, @NonNull AppCompatTextView tvDNTrans,
      @NonNull TextView tvDescriptionDN, @NonNull TextView tvDetalleDN,
      @NonNull TextView tvLogoEmpDN, @NonNull AppCompatTextView tvNumCardDN,
      @NonNull AppCompatTextView tvNumOrderDN, @NonNull TextView tvTittleDN,
      @NonNull LinearLayout xmlDinner) {
    this.rootView = rootView;
    this.btDNCancel = btDNCancel;
    this.btDNPay = btDNPay;
    this.etDNClave = etDNClave;
    this.ivLogoDN = ivLogoDN;
    this.linearLayoutCompat = linearLayoutCompat;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llDNBoot = llDNBoot;
    this.tvCommerceNameDN = tvCommerceNameDN;
    this.tvCurrentDN = tvCurrentDN;
    this.tvDNAutorization = tvDNAutorization;
    this.tvDNMonto = tvDNMonto;
    this.tvDNNumCard = tvDNNumCard;
    this.tvDNTrans = tvDNTrans;
    this.tvDescriptionDN = tvDescriptionDN;
    this.tvDetalleDN = tvDetalleDN;
    this.tvLogoEmpDN = tvLogoEmpDN;
    this.tvNumCardDN = tvNumCardDN;
    this.tvNumOrderDN = tvNumOrderDN;
    this.tvTittleDN = tvTittleDN;
    this.xmlDinner = xmlDinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardOtpDinersIziBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes are not turned
    // into layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardOtpDinersIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout root rather than the
    // parent; the requested attach is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_otp_diners_izi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardOtpDinersIziBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first absent
    // view. For example, if btDNPay and etDNClave are both absent, the error names btDNPay and
    // etDNClave is never checked.
    missingId: {
      id = R.id.btDNCancel;
      // findChildViewById searches only the descendants of rootView, not rootView itself. It
      // returns null when rootView is not a ViewGroup, in which case binding fails at btDNCancel.
      AppCompatButton btDNCancel = ViewBindings.findChildViewById(rootView, id);
      if (btDNCancel == null) {
        break missingId;
      }

      id = R.id.btDNPay;
      AppCompatButton btDNPay = ViewBindings.findChildViewById(rootView, id);
      if (btDNPay == null) {
        break missingId;
      }

      id = R.id.etDNClave;
      AppCompatEditText etDNClave = ViewBindings.findChildViewById(rootView, id);
      if (etDNClave == null) {
        break missingId;
      }

      id = R.id.ivLogoDN;
      ImageView ivLogoDN = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoDN == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayout linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayoutCompat ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayoutCompat ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayoutCompat ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.llDNBoot;
      LinearLayout llDNBoot = ViewBindings.findChildViewById(rootView, id);
      if (llDNBoot == null) {
        break missingId;
      }

      id = R.id.tvCommerceNameDN;
      TextView tvCommerceNameDN = ViewBindings.findChildViewById(rootView, id);
      if (tvCommerceNameDN == null) {
        break missingId;
      }

      id = R.id.tvCurrentDN;
      AppCompatTextView tvCurrentDN = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDN == null) {
        break missingId;
      }

      id = R.id.tvDNAutorization;
      TextView tvDNAutorization = ViewBindings.findChildViewById(rootView, id);
      if (tvDNAutorization == null) {
        break missingId;
      }

      id = R.id.tvDNMonto;
      AppCompatTextView tvDNMonto = ViewBindings.findChildViewById(rootView, id);
      if (tvDNMonto == null) {
        break missingId;
      }

      id = R.id.tvDNNumCard;
      AppCompatTextView tvDNNumCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDNNumCard == null) {
        break missingId;
      }

      id = R.id.tvDNTrans;
      AppCompatTextView tvDNTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvDNTrans == null) {
        break missingId;
      }

      id = R.id.tvDescriptionDN;
      TextView tvDescriptionDN = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionDN == null) {
        break missingId;
      }

      id = R.id.tvDetalleDN;
      TextView tvDetalleDN = ViewBindings.findChildViewById(rootView, id);
      if (tvDetalleDN == null) {
        break missingId;
      }

      id = R.id.tvLogoEmpDN;
      TextView tvLogoEmpDN = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoEmpDN == null) {
        break missingId;
      }

      id = R.id.tvNumCardDN;
      AppCompatTextView tvNumCardDN = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCardDN == null) {
        break missingId;
      }

      id = R.id.tvNumOrderDN;
      AppCompatTextView tvNumOrderDN = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOrderDN == null) {
        break missingId;
      }

      id = R.id.tvTittleDN;
      TextView tvTittleDN = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleDN == null) {
        break missingId;
      }

      // The root's own id is never searched, because findChildViewById skips the root, so
      // xmlDinner is taken by casting rootView directly.
      LinearLayout xmlDinner = (LinearLayout) rootView;

      // The arguments must follow the constructor's parameter order; fields of the same type, such
      // as the TextView ones, would still compile if swapped.
      return new FragmentCardOtpDinersIziBinding((LinearLayout) rootView, btDNCancel, btDNPay,
          etDNClave, ivLogoDN, linearLayoutCompat, ll1, ll2, ll3, ll4, llDNBoot, tvCommerceNameDN,
          tvCurrentDN, tvDNAutorization, tvDNMonto, tvDNNumCard, tvDNTrans, tvDescriptionDN,
          tvDetalleDN, tvLogoEmpDN, tvNumCardDN, tvNumOrderDN, tvTittleDN, xmlDinner);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message,
    // and it throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
