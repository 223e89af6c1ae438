/*
 * Binds the views of the fragment_general_menu_payments_izi layout to typed public fields, so
 * callers can reach each child without repeated findViewById calls. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up eleven required children by ID under the root
 * and hands them, with the root, to the private constructor. The root must be a LinearLayout,
 * because bind casts it and uses that one object as both rootView and headContainer. Every
 * reference is final, so the binding always points at the tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selrinix.selrinix_pw_sdk.R;

/**
 * ViewBinding de fragment_general_menu_payments_izi.xml.
 */
public final class FragmentGeneralMenuPaymentsIziBinding implements ViewBinding {
    /**
     * Top-level view returned by getRoot; it is the same object as headContainer, because bind
     * passes the cast root in both positions.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final LinearLayout headContainer;
    @NonNull public final ImageView ivCardMenuSimple;
    @NonNull public final ImageView ivCheckCard;
    @NonNull public final ImageView ivCheckYape;
    @NonNull public final LinearLayout llTypePayments;
    @NonNull public final MaterialCardView matCard;
    @NonNull public final MaterialCardView matYape;
    @NonNull public final LinearLayout oCard;
    @NonNull public final LinearLayout oYape;
    @NonNull public final RecyclerView rvTypePayments;
    @NonNull public final TextView tvCardLabel;
    @NonNull public final TextView tvYapeLabel;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so each argument is
     * non-null by construction.
     */
    private FragmentGeneralMenuPaymentsIziBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout headContainer,
            @NonNull ImageView ivCardMenuSimple,
            @NonNull ImageView ivCheckCard,
            @NonNull ImageView ivCheckYape,
            @NonNull LinearLayout llTypePayments,
            @NonNull MaterialCardView matCard,
            @NonNull MaterialCardView matYape,
            @NonNull LinearLayout oCard,
            @NonNull LinearLayout oYape,
            @NonNull RecyclerView rvTypePayments,
            @NonNull TextView tvCardLabel,
            @NonNull TextView tvYapeLabel) {
        this.rootView = rootView;
        this.headContainer = headContainer;
        this.ivCardMenuSimple = ivCardMenuSimple;
        this.ivCheckCard = ivCheckCard;
        this.ivCheckYape = ivCheckYape;
        this.llTypePayments = llTypePayments;
        this.matCard = matCard;
        this.matYape = matYape;
        this.oCard = oCard;
        this.oYape = oYape;
        this.rvTypePayments = rvTypePayments;
        this.tvCardLabel = tvCardLabel;
        this.tvYapeLabel = tvYapeLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static FragmentGeneralMenuPaymentsIziBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and then added by hand when asked, so
     * the returned root is the layout's own top view rather than the parent. parent must be
     * non-null whenever attachToParent is true, or the addView call throws a NullPointerException.
     */
    @NonNull
    public static FragmentGeneralMenuPaymentsIziBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_general_menu_payments_izi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGeneralMenuPaymentsIziBinding bind(@NonNull View rootView) {
        // This cast throws ClassCastException if the layout's top view is not a LinearLayout,
        // before any child lookup runs.
        LinearLayout headContainer = (LinearLayout) rootView;
        // Holds the ID of the lookup in progress, so after a break it names the first required
        // view that was not found.
        int id;
        // Lookups run in a fixed order and stop at the first miss: a break leaves this labeled
        // block, skips the constructor and falls through to the exception below. Example: if
        // ivCheckCard is absent, id is still R.id.ivCheckCard, and the message reports that entry.
        missingId: {
            id = R.id.iv_card_menu_simple;
            ImageView ivCardMenuSimple = ViewBindings.findChildViewById(rootView, id);
            if (ivCardMenuSimple == null) {
                break missingId;
            }
            id = R.id.ivCheckCard;
            ImageView ivCheckCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckCard == null) {
                break missingId;
            }
            id = R.id.ivCheckYape;
            ImageView ivCheckYape = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckYape == null) {
                break missingId;
            }
            id = R.id.llTypePayments;
            LinearLayout llTypePayments = ViewBindings.findChildViewById(rootView, id);
            if (llTypePayments == null) {
                break missingId;
            }
            id = R.id.matCard;
            MaterialCardView matCard = ViewBindings.findChildViewById(rootView, id);
            if (matCard == null) {
                break missingId;
            }
            id = R.id.matYape;
            MaterialCardView matYape = ViewBindings.findChildViewById(rootView, id);
            if (matYape == null) {
                break missingId;
            }
            id = R.id.oCard;
            LinearLayout oCard = ViewBindings.findChildViewById(rootView, id);
            if (oCard == null) {
                break missingId;
            }
            id = R.id.oYape;
            LinearLayout oYape = ViewBindings.findChildViewById(rootView, id);
            if (oYape == null) {
                break missingId;
            }
            id = R.id.rvTypePayments;
            RecyclerView rvTypePayments = ViewBindings.findChildViewById(rootView, id);
            if (rvTypePayments == null) {
                break missingId;
            }
            id = R.id.tvCardLabel;
            TextView tvCardLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCardLabel == null) {
                break missingId;
            }
            id = R.id.tvYapeLabel;
            TextView tvYapeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvYapeLabel == null) {
                break missingId;
            }

            // headContainer is passed twice because it serves both as the private root and as the
            // public headContainer field.
            return new FragmentGeneralMenuPaymentsIziBinding(headContainer, headContainer,
                    ivCardMenuSimple, ivCheckCard, ivCheckYape, llTypePayments, matCard, matYape, oCard,
                    oYape, rvTypePayments, tvCardLabel, tvYapeLabel);
        }
        // getResourceName turns the integer ID into its readable package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
