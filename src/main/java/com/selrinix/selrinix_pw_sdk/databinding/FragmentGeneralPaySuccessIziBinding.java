/*
 * Binds the views of the fragment_general_pay_success_izi layout to typed public fields for the
 * success screen code. Both inflate overloads produce the view tree and pass it to bind. bind
 * resolves sixteen required descendants in a fixed order and aborts at the first missing one with
 * a NullPointerException naming it. After every lookup succeeds, bind casts the root to
 * LinearLayout and passes it to the constructor as both rootView and xmlPaySuccess. The binding
 * keeps only final references, so callers read and change views through these fields rather than
 * querying the tree again.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;

/**
 * ViewBinding de fragment_general_pay_success_izi.xml.
 */
public final class FragmentGeneralPaySuccessIziBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same instance as xmlPaySuccess.
     */
    @NonNull private final LinearLayout rootView;

    /**
     * Typed AppCompatImageView; a view of another class under this ID fails the assignment cast in
     * bind.
     */
    @NonNull public final AppCompatImageView ivLoadingSuccess;
    @NonNull public final LinearLayout llImageSuccess;
    /**
     * The one container here typed LinearLayoutCompat; the other containers are plain
     * LinearLayout, so the layout must declare matching classes.
     */
    @NonNull public final LinearLayoutCompat llIvSuccessSelrinix;
    @NonNull public final LinearLayout llMasterCard;
    @NonNull public final LinearLayout llNumTransaction;
    @NonNull public final LinearLayout llSuccessMonto;
    @NonNull public final LinearLayout llTimer;
    @NonNull public final LinearLayout llVisa;
    @NonNull public final AppCompatTextView tvSuccessCurren;
    @NonNull public final AppCompatTextView tvSuccessCurrentText;
    @NonNull public final AppCompatTextView tvSuccessNumOrder;
    @NonNull public final AppCompatTextView tvSuccessOrdeText;
    @NonNull public final AppCompatTextView tvSuccessRedirect;
    @NonNull public final AppCompatTextView tvTimerSuccess;
    @NonNull public final AppCompatTextView tvTittleSuccess;
    /**
     * Plain View, so any view class under this ID satisfies the lookup.
     */
    @NonNull public final View viewDividerSuccess;
    /**
     * Not looked up by ID; bind fills it with the root.
     */
    @NonNull public final LinearLayout xmlPaySuccess;

    /**
     * Called only from bind, after all sixteen lookups returned non-null views. The argument order
     * must match the order of the fields assigned below.
     */
    private FragmentGeneralPaySuccessIziBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivLoadingSuccess,
            @NonNull LinearLayout llImageSuccess,
            @NonNull LinearLayoutCompat llIvSuccessSelrinix,
            @NonNull LinearLayout llMasterCard,
            @NonNull LinearLayout llNumTransaction,
            @NonNull LinearLayout llSuccessMonto,
            @NonNull LinearLayout llTimer,
            @NonNull LinearLayout llVisa,
            @NonNull AppCompatTextView tvSuccessCurren,
            @NonNull AppCompatTextView tvSuccessCurrentText,
            @NonNull AppCompatTextView tvSuccessNumOrder,
            @NonNull AppCompatTextView tvSuccessOrdeText,
            @NonNull AppCompatTextView tvSuccessRedirect,
            @NonNull AppCompatTextView tvTimerSuccess,
            @NonNull AppCompatTextView tvTittleSuccess,
            @NonNull View viewDividerSuccess,
            @NonNull LinearLayout xmlPaySuccess) {
        this.rootView = rootView;
        this.ivLoadingSuccess = ivLoadingSuccess;
        this.llImageSuccess = llImageSuccess;
        this.llIvSuccessSelrinix = llIvSuccessSelrinix;
        this.llMasterCard = llMasterCard;
        this.llNumTransaction = llNumTransaction;
        this.llSuccessMonto = llSuccessMonto;
        this.llTimer = llTimer;
        this.llVisa = llVisa;
        this.tvSuccessCurren = tvSuccessCurren;
        this.tvSuccessCurrentText = tvSuccessCurrentText;
        this.tvSuccessNumOrder = tvSuccessNumOrder;
        this.tvSuccessOrdeText = tvSuccessOrdeText;
        this.tvSuccessRedirect = tvSuccessRedirect;
        this.tvTimerSuccess = tvTimerSuccess;
        this.tvTittleSuccess = tvTittleSuccess;
        this.viewDividerSuccess = viewDividerSuccess;
        this.xmlPaySuccess = xmlPaySuccess;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGeneralPaySuccessIziBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached, then added to parent only when attachToParent is true.
     * parent must be non-null in that case, since addView is called on it directly. The result of
     * bind is returned either way.
     */
    @NonNull
    public static FragmentGeneralPaySuccessIziBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_general_pay_success_izi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No cast of the root happens until the constructor call. A top view that is not a
     * LinearLayout therefore throws ClassCastException only after all sixteen lookups succeed.
     */
    @NonNull
    public static FragmentGeneralPaySuccessIziBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it identifies the first view not found.
        int id;
        // A null result breaks out of this block, skips the constructor, and runs the exception
        // code below. Example: if llVisa is missing, lookups stop there, id holds R.id.llVisa, and
        // the later text views are never searched.
        missingId: {
            id = R.id.ivLoadingSuccess;
            // findChildViewById returns the generic type expected here. A view of another class
            // under this ID fails with ClassCastException at this assignment, not with null.
            AppCompatImageView ivLoadingSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadingSuccess == null) {
                break missingId;
            }
            id = R.id.llImageSuccess;
            LinearLayout llImageSuccess = ViewBindings.findChildViewById(rootView, id);
            if (llImageSuccess == null) {
                break missingId;
            }
            id = R.id.llIvSuccessSelrinix;
            LinearLayoutCompat llIvSuccessSelrinix = ViewBindings.findChildViewById(rootView, id);
            if (llIvSuccessSelrinix == null) {
                break missingId;
            }
            id = R.id.llMasterCard;
            LinearLayout llMasterCard = ViewBindings.findChildViewById(rootView, id);
            if (llMasterCard == null) {
                break missingId;
            }
            id = R.id.llNumTransaction;
            LinearLayout llNumTransaction = ViewBindings.findChildViewById(rootView, id);
            if (llNumTransaction == null) {
                break missingId;
            }
            id = R.id.llSuccessMonto;
            LinearLayout llSuccessMonto = ViewBindings.findChildViewById(rootView, id);
            if (llSuccessMonto == null) {
                break missingId;
            }
            id = R.id.llTimer;
            LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
            if (llTimer == null) {
                break missingId;
            }
            id = R.id.llVisa;
            LinearLayout llVisa = ViewBindings.findChildViewById(rootView, id);
            if (llVisa == null) {
                break missingId;
            }
            id = R.id.tvSuccessCurren;
            AppCompatTextView tvSuccessCurren = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessCurren == null) {
                break missingId;
            }
            id = R.id.tvSuccessCurrentText;
            AppCompatTextView tvSuccessCurrentText = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessCurrentText == null) {
                break missingId;
            }
            id = R.id.tvSuccessNumOrder;
            AppCompatTextView tvSuccessNumOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessNumOrder == null) {
                break missingId;
            }
            id = R.id.tvSuccessOrdeText;
            AppCompatTextView tvSuccessOrdeText = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessOrdeText == null) {
                break missingId;
            }
            id = R.id.tvSuccessRedirect;
            AppCompatTextView tvSuccessRedirect = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessRedirect == null) {
                break missingId;
            }
            id = R.id.tvTimerSuccess;
            AppCompatTextView tvTimerSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerSuccess == null) {
                break missingId;
            }
            id = R.id.tvTittleSuccess;
            AppCompatTextView tvTittleSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvTittleSuccess == null) {
                break missingId;
            }
            id = R.id.viewDividerSuccess;
            View viewDividerSuccess = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerSuccess == null) {
                break missingId;
            }

            // The root is cast twice to the same LinearLayout, once for rootView and once for
            // xmlPaySuccess.
            return new FragmentGeneralPaySuccessIziBinding((LinearLayout) rootView, ivLoadingSuccess,
                    llImageSuccess, llIvSuccessSelrinix, llMasterCard, llNumTransaction, llSuccessMonto,
                    llTimer, llVisa, tvSuccessCurren, tvSuccessCurrentText, tvSuccessNumOrder,
                    tvSuccessOrdeText, tvSuccessRedirect, tvTimerSuccess, tvTittleSuccess,
                    viewDividerSuccess, (LinearLayout) rootView);
        }
        // getResourceName converts the failing integer ID into its package:type/entry name, which
        // is appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
