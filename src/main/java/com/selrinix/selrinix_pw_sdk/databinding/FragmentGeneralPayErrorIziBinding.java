/*
 * Binds the views of the fragment_general_pay_error_izi layout to typed public fields. Both
 * inflate overloads inflate the layout and delegate to bind, which resolves eleven required
 * children in a fixed order under the root. If any child is missing, bind stops and throws with
 * that child's resource name. If all are found, it casts the root to ConstraintLayout and stores
 * it twice: once as the private root and once as xmlPayError.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

/**
 * ViewBinding de fragment_general_pay_error_izi.xml.
 */
public final class FragmentGeneralPayErrorIziBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as xmlPayError.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatImageView ivErrorClosed;
    @NonNull public final LinearLayoutCompat llIvErrorSelrinix;
    @NonNull public final LinearLayoutCompat llMessageError;
    @NonNull public final RelativeLayout llNumTransactionError;
    @NonNull public final LinearLayoutCompat llTimerError;
    @NonNull public final AppCompatTextView tvCodeError;
    @NonNull public final AppCompatTextView tvMessageError;
    @NonNull public final AppCompatTextView tvRedirectionError;
    @NonNull public final AppCompatTextView tvTimerError;
    @NonNull public final AppCompatTextView tvTittleError;
    /**
     * Typed as plain View, so bind accepts any view class carrying this ID.
     */
    @NonNull public final View viewDividerError;
    /**
     * Not looked up separately; bind fills it with the root itself.
     */
    @NonNull public final ConstraintLayout xmlPayError;

    /**
     * Reached only from bind, after all eleven lookups succeeded, so no argument is null.
     */
    private FragmentGeneralPayErrorIziBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivErrorClosed,
            @NonNull LinearLayoutCompat llIvErrorSelrinix,
            @NonNull LinearLayoutCompat llMessageError,
            @NonNull RelativeLayout llNumTransactionError,
            @NonNull LinearLayoutCompat llTimerError,
            @NonNull AppCompatTextView tvCodeError,
            @NonNull AppCompatTextView tvMessageError,
            @NonNull AppCompatTextView tvRedirectionError,
            @NonNull AppCompatTextView tvTimerError,
            @NonNull AppCompatTextView tvTittleError,
            @NonNull View viewDividerError,
            @NonNull ConstraintLayout xmlPayError) {
        this.rootView = rootView;
        this.ivErrorClosed = ivErrorClosed;
        this.llIvErrorSelrinix = llIvErrorSelrinix;
        this.llMessageError = llMessageError;
        this.llNumTransactionError = llNumTransactionError;
        this.llTimerError = llTimerError;
        this.tvCodeError = tvCodeError;
        this.tvMessageError = tvMessageError;
        this.tvRedirectionError = tvRedirectionError;
        this.tvTimerError = tvTimerError;
        this.tvTittleError = tvTittleError;
        this.viewDividerError = viewDividerError;
        this.xmlPayError = xmlPayError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGeneralPayErrorIziBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout's top view. When
     * attachToParent is true, that view is then added manually, which requires a non-null parent.
     */
    @NonNull
    public static FragmentGeneralPayErrorIziBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_general_pay_error_izi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the menu binding, this method does not cast the root until the return. A top view
     * that is not a ConstraintLayout therefore fails with ClassCastException only after every
     * child lookup has passed.
     */
    @NonNull
    public static FragmentGeneralPayErrorIziBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the exception after the block can name the view that broke
        // out.
        int id;
        // A failed lookup breaks from this block and skips the constructor; a later lookup is not
        // attempted once an earlier one misses.
        missingId: {
            id = R.id.ivErrorClosed;
            AppCompatImageView ivErrorClosed = ViewBindings.findChildViewById(rootView, id);
            if (ivErrorClosed == null) {
                break missingId;
            }
            id = R.id.llIvErrorSelrinix;
            LinearLayoutCompat llIvErrorSelrinix = ViewBindings.findChildViewById(rootView, id);
            if (llIvErrorSelrinix == null) {
                break missingId;
            }
            id = R.id.llMessageError;
            LinearLayoutCompat llMessageError = ViewBindings.findChildViewById(rootView, id);
            if (llMessageError == null) {
                break missingId;
            }
            // Read as a RelativeLayout despite its prefix. The generic lookup is cast at this
            // assignment, so a view of a different class under this ID throws ClassCastException
            // here rather than returning null.
            id = R.id.llNumTransactionError;
            RelativeLayout llNumTransactionError = ViewBindings.findChildViewById(rootView, id);
            if (llNumTransactionError == null) {
                break missingId;
            }
            id = R.id.llTimerError;
            LinearLayoutCompat llTimerError = ViewBindings.findChildViewById(rootView, id);
            if (llTimerError == null) {
                break missingId;
            }
            id = R.id.tvCodeError;
            AppCompatTextView tvCodeError = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeError == null) {
                break missingId;
            }
            id = R.id.tvMessageError;
            AppCompatTextView tvMessageError = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageError == null) {
                break missingId;
            }
            id = R.id.tvRedirectionError;
            AppCompatTextView tvRedirectionError = ViewBindings.findChildViewById(rootView, id);
            if (tvRedirectionError == null) {
                break missingId;
            }
            id = R.id.tvTimerError;
            AppCompatTextView tvTimerError = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerError == null) {
                break missingId;
            }
            id = R.id.tvTittleError;
            AppCompatTextView tvTittleError = ViewBindings.findChildViewById(rootView, id);
            if (tvTittleError == null) {
                break missingId;
            }
            id = R.id.viewDividerError;
            View viewDividerError = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerError == null) {
                break missingId;
            }

            // Both casts act on the same object, which becomes both rootView and xmlPayError.
            return new FragmentGeneralPayErrorIziBinding((ConstraintLayout) rootView, ivErrorClosed,
                    llIvErrorSelrinix, llMessageError, llNumTransactionError, llTimerError, tvCodeError,
                    tvMessageError, tvRedirectionError, tvTimerError, tvTittleError, viewDividerError,
                    (ConstraintLayout) rootView);
        }
        // Reached only through a break, so id is the first missing view's ID; getResourceName
        // gives its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
