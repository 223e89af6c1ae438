/*
 * Holds typed references to the views of the fragment_card_pay_izi layout, so callers reach each
 * view through a field instead of looking it up by id. An instance comes from inflate, which
 * inflates the layout and hands its root to bind, or from bind directly with a view that is
 * already inflated. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when every lookup succeeds does it
 * call the private constructor, which stores each reference in a final field. The root must be a
 * FrameLayout, and it is exposed both through getRoot and as xmlCardPayment.
 */
package com.selrinix.selrinix_pw_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrinix.selrinix_pw_sdk.R;
import com.selrinix.selrinix_pw_sdk.utils.CustomEditText;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class FragmentCardPayIziBinding implements ViewBinding {
    /**
     * The inflated root that getRoot returns. bind passes the same cast of its rootView argument
     * here and to xmlCardPayment, so both fields refer to one object.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btCVV;

    @NonNull
    public final ImageView btPassword;

    @NonNull
    public final AppCompatCheckBox cbSave;

    @NonNull
    public final ConstraintLayout clTop;

    /**
     * Declared as a plain View, so bind accepts a view of any class under this id. Its resource id
     * is R.id.clickable_view, which is spelled differently from the field name.
     */
    @NonNull
    public final View clickableView;

    /**
     * bind only finds this list; it sets no adapter or layout manager, so the caller must attach
     * them before the list shows anything.
     */
    @NonNull
    public final RecyclerView cvBrand;

    @NonNull
    public final EditText etCVV;

    /**
     * This is the SDK's own CustomEditText type, so the view under R.id.etCardNum in the layout
     * must be that class or a subclass.
     */
    @NonNull
    public final CustomEditText etCardNum;

    @NonNull
    public final EditText etCardNumHint;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etExpiryDate;

    @NonNull
    public final EditText etFirstName;

    @NonNull
    public final EditText etLastName;

    @NonNull
    public final FrameLayout flNumberCard;

    @NonNull
    public final ImageView ivCardError;

    @NonNull
    public final AppCompatImageView ivErrorEmail;

    @NonNull
    public final ImageView ivErrorLasName;

    @NonNull
    public final ImageView ivErrorName;

    @NonNull
    public final LinearLayoutCompat llCD;

    @NonNull
    public final LinearLayoutCompat llCVV;

    @NonNull
    public final LinearLayoutCompat llCuotas;

    @NonNull
    public final LinearLayoutCompat llDateCard;

    @NonNull
    public final LinearLayoutCompat llDiferido;

    @NonNull
    public final RelativeLayout llEmail;

    @NonNull
    public final RelativeLayout llExpiryDate;

    @NonNull
    public final RelativeLayout llFirstName;

    @NonNull
    public final LinearLayoutCompat llFlagCVV;

    @NonNull
    public final RelativeLayout llLastName;

    @NonNull
    public final LinearLayoutCompat llMail;

    @NonNull
    public final LinearLayoutCompat llName;

    @NonNull
    public final LinearLayoutCompat llName2;

    @NonNull
    public final LinearLayoutCompat llSPDiferido;

    @NonNull
    public final LinearLayoutCompat llSpCuotas;

    @NonNull
    public final ScrollView scrollView;

    /**
     * A PowerSpinnerView from the powerspinner library. Like every other field, it is only looked
     * up here and not configured, so its items and listeners come from the caller.
     */
    @NonNull
    public final PowerSpinnerView spCuotas;

    @NonNull
    public final PowerSpinnerView spDiferido;

    @NonNull
    public final AppCompatTextView tvCVV;

    @NonNull
    public final AppCompatTextView tvCuotas;

    @NonNull
    public final AppCompatTextView tvDiferidos;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvExpiryDate;

    @NonNull
    public final TextView tvFirstName;

    @NonNull
    public final TextView tvLastName;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final AppCompatTextView tvNumberCard;

    /**
     * This is the root FrameLayout itself, not a child found by id. It is identical to rootView
     * and getRoot().
     */
    @NonNull
    public final FrameLayout xmlCardPayment;

    /**
     * Private, so bind is the only way to build an instance, and bind calls this only after each
     * lookup has returned a non-null view. The constructor itself checks nothing and just copies
     * every argument into its field.
     */
    private FragmentCardPayIziBinding(@NonNull FrameLayout rootView, @NonNull ImageView btCVV,
            @NonNull ImageView btPassword, @NonNull AppCompatCheckBox cbSave, @NonNull ConstraintLayout clTop,
            @NonNull View clickableView, @NonNull RecyclerView cvBrand, @NonNull EditText etCVV,
            @NonNull CustomEditText etCardNum, @NonNull EditText etCardNumHint, @NonNull EditText etEmail,
            @NonNull EditText etExpiryDate, @NonNull EditText etFirstName, @NonNull EditText etLastName,
            @NonNull FrameLayout flNumberCard, @NonNull ImageView ivCardError, @NonNull AppCompatImageView ivErrorEmail,
            @NonNull ImageView ivErrorLasName, @NonNull ImageView ivErrorName, @NonNull LinearLayoutCompat llCD,
            @NonNull LinearLayoutCompat llCVV, @NonNull LinearLayoutCompat llCuotas,
            @NonNull LinearLayoutCompat llDateCard, @NonNull LinearLayoutCompat llDiferido,
            @NonNull RelativeLayout llEmail, @NonNull RelativeLayout llExpiryDate,
            @NonNull RelativeLayout llFirstName, @NonNull LinearLayoutCompat llFlagCVV,
            @NonNull RelativeLayout llLastName, @NonNull LinearLayoutCompat llMail, @NonNull LinearLayoutCompat llName,
            @NonNull LinearLayoutCompat llName2, @NonNull LinearLayoutCompat llSPDiferido,
            @NonNull LinearLayoutCompat llSpCuotas, @NonNull ScrollView scrollView, @NonNull PowerSpinnerView spCuotas,
            @NonNull PowerSpinnerView spDiferido, @NonNull AppCompatTextView tvCVV,
            @NonNull AppCompatTextView tvCuotas, @NonNull AppCompatTextView tvDiferidos, @NonNull TextView tvEmail,
            @NonNull TextView tvExpiryDate, @NonNull TextView tvFirstName, @NonNull TextView tvLastName,
            @NonNull TextView tvNotice, @NonNull AppCompatTextView tvNumberCard,
            @NonNull FrameLayout xmlCardPayment) {
        this.rootView = rootView;
        this.btCVV = btCVV;
        this.btPassword = btPassword;
        this.cbSave = cbSave;
        this.clTop = clTop;
        this.clickableView = clickableView;
        this.cvBrand = cvBrand;
        this.etCVV = etCVV;
        this.etCardNum = etCardNum;
        this.etCardNumHint = etCardNumHint;
        this.etEmail = etEmail;
        this.etExpiryDate = etExpiryDate;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.flNumberCard = flNumberCard;
        this.ivCardError = ivCardError;
        this.ivErrorEmail = ivErrorEmail;
        this.ivErrorLasName = ivErrorLasName;
        this.ivErrorName = ivErrorName;
        this.llCD = llCD;
        this.llCVV = llCVV;
        this.llCuotas = llCuotas;
        this.llDateCard = llDateCard;
        this.llDiferido = llDiferido;
        this.llEmail = llEmail;
        this.llExpiryDate = llExpiryDate;
        this.llFirstName = llFirstName;
        this.llFlagCVV = llFlagCVV;
        this.llLastName = llLastName;
        this.llMail = llMail;
        this.llName = llName;
        this.llName2 = llName2;
        this.llSPDiferido = llSPDiferido;
        this.llSpCuotas = llSpCuotas;
        this.scrollView = scrollView;
        this.spCuotas = spCuotas;
        this.spDiferido = spDiferido;
        this.tvCVV = tvCVV;
        this.tvCuotas = tvCuotas;
        this.tvDiferidos = tvDiferidos;
        this.tvEmail = tvEmail;
        this.tvExpiryDate = tvExpiryDate;
        this.tvFirstName = tvFirstName;
        this.tvLastName = tvLastName;
        this.tvNotice = tvNotice;
        this.tvNumberCard = tvNumberCard;
        this.xmlCardPayment = xmlCardPayment;
    }

    /**
     * The ViewBinding interface declares a View return. Narrowing the return type to FrameLayout
     * lets callers use FrameLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCardPayIziBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCardPayIziBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false, even when attachToParent is true. With true,
        // LayoutInflater.inflate returns the parent instead of the layout's root, and bind would
        // then search and cast the wrong view. Passing the parent still lets the root's layout
        // params come from it.
        View root = inflater.inflate(R.layout.fragment_card_pay_izi, parent, false);
        // Callers that pass true must also supply a non-null parent, because the root is added to
        // it directly. The view is added before bind runs, so it is attached even if bind then
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view surfaces here as the NullPointerException from bind, so inflate never
        // returns a partially filled binding.
        return bind(root);
    }

    @NonNull
    public static FragmentCardPayIziBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed. The code after the block uses it to build the error message.
        int id;
        // Each break leaves this block and skips the return, which moves control to the throw at
        // the end. The only way out without an exception is the return at the bottom.
        missingId: {
            // Lookups run in the order the fields are declared, and the first missing view ends
            // the search. For example, if both btCVV and cbSave are absent, only btCVV is
            // reported.
            id = R.id.btCVV;
            // findChildViewById searches the views below rootView. Assigning its generic result to
            // a typed local inserts a cast, so a view of the wrong class throws ClassCastException
            // here instead of taking the missing-id break.
            ImageView btCVV = ViewBindings.findChildViewById(rootView, id);
            if (btCVV == null) {
                break missingId;
            }

            id = R.id.btPassword;
            ImageView btPassword = ViewBindings.findChildViewById(rootView, id);
            if (btPassword == null) {
                break missingId;
            }

            id = R.id.cbSave;
            AppCompatCheckBox cbSave = ViewBindings.findChildViewById(rootView, id);
            if (cbSave == null) {
                break missingId;
            }

            id = R.id.clTop;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            // The id here is clickable_view, not clickableView. Renaming the field does not change
            // which layout id is looked up.
            id = R.id.clickable_view;
            View clickableView = ViewBindings.findChildViewById(rootView, id);
            if (clickableView == null) {
                break missingId;
            }

            id = R.id.cvBrand;
            RecyclerView cvBrand = ViewBindings.findChildViewById(rootView, id);
            if (cvBrand == null) {
                break missingId;
            }

            id = R.id.etCVV;
            EditText etCVV = ViewBindings.findChildViewById(rootView, id);
            if (etCVV == null) {
                break missingId;
            }

            id = R.id.etCardNum;
            // If the layout declares a plain EditText under this id, the implicit cast to
            // CustomEditText fails here with a ClassCastException, not with the missing-view
            // error.
            CustomEditText etCardNum = ViewBindings.findChildViewById(rootView, id);
            if (etCardNum == null) {
                break missingId;
            }

            id = R.id.etCardNumHint;
            EditText etCardNumHint = ViewBindings.findChildViewById(rootView, id);
            if (etCardNumHint == null) {
                break missingId;
            }

            id = R.id.etEmail;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etExpiryDate;
            EditText etExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (etExpiryDate == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.etLastName;
            EditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.flNumberCard;
            FrameLayout flNumberCard = ViewBindings.findChildViewById(rootView, id);
            if (flNumberCard == null) {
                break missingId;
            }

            id = R.id.ivCardError;
            ImageView ivCardError = ViewBindings.findChildViewById(rootView, id);
            if (ivCardError == null) {
                break missingId;
            }

            id = R.id.ivErrorEmail;
            AppCompatImageView ivErrorEmail = ViewBindings.findChildViewById(rootView, id);
            if (ivErrorEmail == null) {
                break missingId;
            }

            id = R.id.ivErrorLasName;
            ImageView ivErrorLasName = ViewBindings.findChildViewById(rootView, id);
            if (ivErrorLasName == null) {
                break missingId;
            }

            id = R.id.ivErrorName;
            ImageView ivErrorName = ViewBindings.findChildViewById(rootView, id);
            if (ivErrorName == null) {
                break missingId;
            }

            id = R.id.llCD;
            LinearLayoutCompat llCD = ViewBindings.findChildViewById(rootView, id);
            if (llCD == null) {
                break missingId;
            }

            id = R.id.llCVV;
            LinearLayoutCompat llCVV = ViewBindings.findChildViewById(rootView, id);
            if (llCVV == null) {
                break missingId;
            }

            id = R.id.llCuotas;
            LinearLayoutCompat llCuotas = ViewBindings.findChildViewById(rootView, id);
            if (llCuotas == null) {
                break missingId;
            }

            id = R.id.llDateCard;
            LinearLayoutCompat llDateCard = ViewBindings.findChildViewById(rootView, id);
            if (llDateCard == null) {
                break missingId;
            }

            id = R.id.llDiferido;
            LinearLayoutCompat llDiferido = ViewBindings.findChildViewById(rootView, id);
            if (llDiferido == null) {
                break missingId;
            }

            id = R.id.llEmail;
            RelativeLayout llEmail = ViewBindings.findChildViewById(rootView, id);
            if (llEmail == null) {
                break missingId;
            }

            id = R.id.llExpiryDate;
            RelativeLayout llExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (llExpiryDate == null) {
                break missingId;
            }

            id = R.id.llFirstName;
            RelativeLayout llFirstName = ViewBindings.findChildViewById(rootView, id);
            if (llFirstName == null) {
                break missingId;
            }

            id = R.id.llFlagCVV;
            LinearLayoutCompat llFlagCVV = ViewBindings.findChildViewById(rootView, id);
            if (llFlagCVV == null) {
                break missingId;
            }

            id = R.id.llLastName;
            RelativeLayout llLastName = ViewBindings.findChildViewById(rootView, id);
            if (llLastName == null) {
                break missingId;
            }

            id = R.id.llMail;
            LinearLayoutCompat llMail = ViewBindings.findChildViewById(rootView, id);
            if (llMail == null) {
                break missingId;
            }

            id = R.id.llName;
            LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.llName2;
            LinearLayoutCompat llName2 = ViewBindings.findChildViewById(rootView, id);
            if (llName2 == null) {
                break missingId;
            }

            id = R.id.llSPDiferido;
            LinearLayoutCompat llSPDiferido = ViewBindings.findChildViewById(rootView, id);
            if (llSPDiferido == null) {
                break missingId;
            }

            id = R.id.llSpCuotas;
            LinearLayoutCompat llSpCuotas = ViewBindings.findChildViewById(rootView, id);
            if (llSpCuotas == null) {
                break missingId;
            }

            // The lookup finds a view by id anywhere below the root, not only among its direct
            // children, so moving this view deeper in the layout does not break binding.
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Both spinners must be present and must be PowerSpinnerView instances; a missing one
            // stops binding just like a missing text field.
            id = R.id.spCuotas;
            PowerSpinnerView spCuotas = ViewBindings.findChildViewById(rootView, id);
            if (spCuotas == null) {
                break missingId;
            }

            id = R.id.spDiferido;
            PowerSpinnerView spDiferido = ViewBindings.findChildViewById(rootView, id);
            if (spDiferido == null) {
                break missingId;
            }

            id = R.id.tvCVV;
            AppCompatTextView tvCVV = ViewBindings.findChildViewById(rootView, id);
            if (tvCVV == null) {
                break missingId;
            }

            id = R.id.tvCuotas;
            AppCompatTextView tvCuotas = ViewBindings.findChildViewById(rootView, id);
            if (tvCuotas == null) {
                break missingId;
            }

            id = R.id.tvDiferidos;
            AppCompatTextView tvDiferidos = ViewBindings.findChildViewById(rootView, id);
            if (tvDiferidos == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvExpiryDate;
            TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiryDate == null) {
                break missingId;
            }

            id = R.id.tvFirstName;
            TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstName == null) {
                break missingId;
            }

            id = R.id.tvLastName;
            TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
            if (tvLastName == null) {
                break missingId;
            }

            id = R.id.tvNotice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tvNumberCard;
            AppCompatTextView tvNumberCard = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberCard == null) {
                break missingId;
            }

            // The cast runs only after every child was found, so a root that is not a FrameLayout
            // fails here with ClassCastException even though all the lookups succeeded.
            FrameLayout xmlCardPayment = (FrameLayout) rootView;

            // Arguments follow the constructor's parameter order exactly. Adding or removing a
            // view means changing the field, the constructor parameter and assignment, a lookup
            // block, and this call together, or values land in the wrong fields.
            return new FragmentCardPayIziBinding((FrameLayout) rootView, btCVV, btPassword, cbSave, clTop,
                    clickableView, cvBrand, etCVV, etCardNum, etCardNumHint, etEmail, etExpiryDate, etFirstName,
                    etLastName, flNumberCard, ivCardError, ivErrorEmail, ivErrorLasName, ivErrorName, llCD, llCVV,
                    llCuotas, llDateCard, llDiferido, llEmail, llExpiryDate, llFirstName, llFlagCVV, llLastName, llMail,
                    llName, llName2, llSPDiferido, llSpCuotas, scrollView, spCuotas, spDiferido, tvCVV, tvCuotas,
                    tvDiferidos, tvEmail, tvExpiryDate, tvFirstName, tvLastName, tvNotice, tvNumberCard,
                    xmlCardPayment);
        }
        // Reached only through a break. The name has the form package:type/entry, for example
        // "com.selrinix.selrinix_pw_sdk:id/btCVV" if btCVV was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The error message is the fixed prefix followed by the resource name that getResourceName
        // returns for the failed id. Throwing here means no caller ever gets a binding that holds
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
