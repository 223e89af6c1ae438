/*
 * Binds the card payment container layout, whose root frame doubles as containerCard. bind finds
 * the OTP panel, the card pay panel and the web view inside that frame. Each panel is bound
 * through its own binding class as soon as it is found, so an absent view inside a panel throws
 * from that class before the later lookups here run. inflate builds the layout unattached and adds
 * it to the parent only when asked.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

public final class FragmentCardContainerIziBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerCard;

  @NonNull
  public final FragmentCardOtpDinersIziBinding viewOtpDiners;

  @NonNull
  public final FragmentCardPayIziBinding viewPaymentCard;

  @NonNull
  public final WebView webView;

  private FragmentCardContainerIziBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerCard,
      @NonNull FragmentCardOtpDinersIziBinding viewOtpDiners,
      @NonNull FragmentCardPayIziBinding viewPaymentCard, @NonNull WebView webView) {
    this.rootView = rootView;
    this.containerCard = containerCard;
    this.viewOtpDiners = viewOtpDiners;
    this.viewPaymentCard = viewPaymentCard;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardContainerIziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardContainerIziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_container_izi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardContainerIziBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // containerCard is not looked up: it is the root cast to FrameLayout, so it and rootView
      // refer to the same view, and a non-FrameLayout root throws ClassCastException here.
      FrameLayout containerCard = (FrameLayout) rootView;

      id = R.id.viewOtpDiners;
      View viewOtpDiners = ViewBindings.findChildViewById(rootView, id);
      if (viewOtpDiners == null) {
        break missingId;
      }
      // FragmentCardOtpDinersIziBinding.bind checks its own ids; its NullPointerException passes
      // through unchanged and names the inner id, not viewOtpDiners.
      FragmentCardOtpDinersIziBinding binding_viewOtpDiners = FragmentCardOtpDinersIziBinding.bind(viewOtpDiners);

      id = R.id.viewPaymentCard;
      View viewPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentCard == null) {
        break missingId;
      }
      FragmentCardPayIziBinding binding_viewPaymentCard = FragmentCardPayIziBinding.bind(viewPaymentCard);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentCardContainerIziBinding((FrameLayout) rootView, containerCard,
          binding_viewOtpDiners, binding_viewPaymentCard, webView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so for example an
    // absent web view yields a message ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
