/*
 * Binds the fragment_yape_container_izi layout, whose root is exposed as containerYape, together
 * with one nested binding. bind casts the root to LinearLayout and finds the single child with ID
 * viewPaymentYape. If that child is missing, it throws with its resource name. Otherwise it hands
 * the child to FragmentYapePayIziBinding.bind and keeps the returned binding as viewPaymentYape.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

/**
 * ViewBinding de fragment_yape_container_izi.xml.
 */
public final class FragmentYapeContainerIziBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout containerYape;
    /**
     * Nested binding built from the viewPaymentYape child, so callers reach that subtree's views
     * through this field.
     */
    @NonNull public final FragmentYapePayIziBinding viewPaymentYape;

    private FragmentYapeContainerIziBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout containerYape,
                                            @NonNull FragmentYapePayIziBinding viewPaymentYape) {
        this.rootView = rootView;
        this.containerYape = containerYape;
        this.viewPaymentYape = viewPaymentYape;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static FragmentYapeContainerIziBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is only touched when attachToParent is true and must be non-null then. The inflater
     * itself is never asked to attach.
     */
    @NonNull
    public static FragmentYapeContainerIziBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_yape_container_izi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYapeContainerIziBinding bind(@NonNull View rootView) {
        // The cast happens before the child lookup, so a root of the wrong class fails with
        // ClassCastException before any ID is searched.
        LinearLayout containerYape = (LinearLayout) rootView;
        // Componentes requeridos
        int id = R.id.viewPaymentYape;
        // Looked up as a plain View, because only FragmentYapePayIziBinding.bind, not this method,
        // needs its concrete type.
        View viewPaymentYape = ViewBindings.findChildViewById(rootView, id);
        if (viewPaymentYape == null) {
            // getResourceName gives the package:type/entry form of the missing ID for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Runs only after the child is known to exist, and binding of that subtree is delegated to
        // FragmentYapePayIziBinding.bind.
        FragmentYapePayIziBinding binding = FragmentYapePayIziBinding.bind(viewPaymentYape);

        // The cast root fills both rootView and containerYape.
        return new FragmentYapeContainerIziBinding(containerYape,
                containerYape, binding);
    }
}
