/*
 * Wraps the inflated Yape payment layout, whose root is a LinearLayout, so callers can reach it
 * through the ViewBinding interface. Both factory methods end in bind.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrinix.selrinix_pw_sdk.R;

/**
 * ViewBinding de fragment_yape_pay_izi.xml. The app pays by card only, so the Yape form holds no
 * bound children; the layout exists because fragment_yape_container_izi includes it.
 */
public final class FragmentYapePayIziBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * bind passes the same root view for this field and for rootView, so xmlYapePay is the layout
     * root itself.
     */
    @NonNull public final LinearLayout xmlYapePay;

    private FragmentYapePayIziBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout xmlYapePay) {
        this.rootView = rootView;
        this.xmlYapePay = xmlYapePay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static FragmentYapePayIziBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYapePayIziBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false and added to the parent
        // afterwards, so the returned root is the layout's own view rather than the parent.
        View root = inflater.inflate(R.layout.fragment_yape_pay_izi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYapePayIziBinding bind(@NonNull View rootView) {
        // The explicit check throws a named NullPointerException even though the parameter is
        // annotated NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the given root is not a LinearLayout.
        return new FragmentYapePayIziBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
