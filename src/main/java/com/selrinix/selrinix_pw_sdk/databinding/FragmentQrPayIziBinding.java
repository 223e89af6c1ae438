/*
 * Binds the fragment_qr_pay_izi layout, which exposes only its root as containerQr. bind looks up
 * no children. It checks the root for null, then casts it to LinearLayout for both stored fields.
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
 * ViewBinding de fragment_qr_pay_izi.xml.
 */
public final class FragmentQrPayIziBinding implements ViewBinding {
    /**
     * Returned by getRoot and identical to containerQr.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout containerQr;

    private FragmentQrPayIziBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerQr) {
        this.rootView = rootView;
        this.containerQr = containerQr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static FragmentQrPayIziBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to parent only on request; parent must be non-null
     * when attachToParent is true.
     */
    @NonNull
    public static FragmentQrPayIziBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_qr_pay_izi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQrPayIziBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime. Without this check, a null root
        // would pass both casts and be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Both arguments are the same cast object; a root that is not a LinearLayout throws
        // ClassCastException here.
        return new FragmentQrPayIziBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
