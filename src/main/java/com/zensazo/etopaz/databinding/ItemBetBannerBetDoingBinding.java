package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the layout item_bet_banner_bet_doing.
 */
public final class ItemBetBannerBetDoingBinding implements ViewBinding {
    /**
     * The root view of the binding layout. Use getRoot() to obtain a reference to this view.
     */
    @NonNull
    public final CardView rootView;
    /**
     * The view with ID imageViewLeft in the binding layout.
     */
    @NonNull
    public final ImageButton imageViewLeft;
    /**
     * The view with ID imageViewRight in the binding layout.
     */
    @NonNull
    public final ImageButton imageViewRight;
    /**
     * The view with ID linearLayout1 in the binding layout.
     */
    @NonNull
    public final LinearLayout linearLayout1;
    /**
     * The view with ID linearLayout2 in the binding layout.
     */
    @NonNull
    public final LinearLayout linearLayout2;
    /**
     * The view with ID linearLayout3 in the binding layout.
     */
    @NonNull
    public final LinearLayout linearLayout3;
    /**
     * The view with ID mainLayout in the binding layout.
     */
    @NonNull
    public final MaterialCardView mainLayout;
    /**
     * The view with ID mainLayout2 in the binding layout.
     */
    @NonNull
    public final MaterialCardView mainLayout2;
    /**
     * The view with ID mainLayout3 in the binding layout.
     */
    @NonNull
    public final MaterialCardView mainLayout3;
    /**
     * The view with ID outcomeCoefficient in the binding layout.
     */
    @NonNull
    public final TextView outcomeCoefficient;
    /**
     * The view with ID outcomeCoefficient2 in the binding layout.
     */
    @NonNull
    public final TextView outcomeCoefficient2;
    /**
     * The view with ID outcomeCoefficient3 in the binding layout.
     */
    @NonNull
    public final TextView outcomeCoefficient3;
    /**
     * The view with ID outcomeName in the binding layout.
     */
    @NonNull
    public final TextView outcomeName;
    /**
     * The view with ID outcomeName2 in the binding layout.
     */
    @NonNull
    public final TextView outcomeName2;
    /**
     * The view with ID outcomeName3 in the binding layout.
     */
    @NonNull
    public final TextView outcomeName3;
    /**
     * The view with ID textViewMarketName in the binding layout.
     */
    @NonNull
    public final TextView textViewMarketName;

    public ItemBetBannerBetDoingBinding(@NonNull CardView rootView, @NonNull ImageButton imageViewLeft,
            @NonNull ImageButton imageViewRight, @NonNull LinearLayout linearLayout1,
            @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
            @NonNull MaterialCardView mainLayout, @NonNull MaterialCardView mainLayout2,
            @NonNull MaterialCardView mainLayout3, @NonNull TextView outcomeCoefficient,
            @NonNull TextView outcomeCoefficient2, @NonNull TextView outcomeCoefficient3,
            @NonNull TextView outcomeName, @NonNull TextView outcomeName2, @NonNull TextView outcomeName3,
            @NonNull TextView textViewMarketName) {
        this.rootView = rootView;
        this.imageViewLeft = imageViewLeft;
        this.imageViewRight = imageViewRight;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.mainLayout = mainLayout;
        this.mainLayout2 = mainLayout2;
        this.mainLayout3 = mainLayout3;
        this.outcomeCoefficient = outcomeCoefficient;
        this.outcomeCoefficient2 = outcomeCoefficient2;
        this.outcomeCoefficient3 = outcomeCoefficient3;
        this.outcomeName = outcomeName;
        this.outcomeName2 = outcomeName2;
        this.outcomeName3 = outcomeName3;
        this.textViewMarketName = textViewMarketName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates item_bet_banner_bet_doing and binds it. The layout is always inflated detached and
     * then added by hand when attachToParent is true, so bind always receives the layout's own
     * root rather than parent. parent may be null only when attachToParent is false; otherwise
     * addView throws.
     */
    @NonNull
    public static ItemBetBannerBetDoingBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false still lets the inflater build the root's layout params from
        // it, which a null parent would leave out.
        View root = inflater.inflate(R.layout.item_bet_banner_bet_doing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child of rootView by ID and fails on the first one that is absent.
     * Lookups run in field order, so when several views are missing only the first in that order
     * is reported.
     */
    @NonNull
    public static ItemBetBannerBetDoingBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id before searching. A break leaves id naming the view that was not
        // found, and the code after the block turns it into the message.
        missingId: {
            id = R.id.imageViewLeft;
            // findChildViewById searches the children of rootView, not rootView itself, so an ID
            // on the root does not count.
            ImageButton imageViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLeft == null) {
                break missingId;
            }

            id = R.id.imageViewRight;
            ImageButton imageViewRight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewRight == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            MaterialCardView mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.mainLayout2;
            MaterialCardView mainLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout2 == null) {
                break missingId;
            }

            id = R.id.mainLayout3;
            MaterialCardView mainLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout3 == null) {
                break missingId;
            }

            id = R.id.outcomeCoefficient;
            TextView outcomeCoefficient = ViewBindings.findChildViewById(rootView, id);
            if (outcomeCoefficient == null) {
                break missingId;
            }

            id = R.id.outcomeCoefficient2;
            TextView outcomeCoefficient2 = ViewBindings.findChildViewById(rootView, id);
            if (outcomeCoefficient2 == null) {
                break missingId;
            }

            id = R.id.outcomeCoefficient3;
            TextView outcomeCoefficient3 = ViewBindings.findChildViewById(rootView, id);
            if (outcomeCoefficient3 == null) {
                break missingId;
            }

            id = R.id.outcomeName;
            TextView outcomeName = ViewBindings.findChildViewById(rootView, id);
            if (outcomeName == null) {
                break missingId;
            }

            id = R.id.outcomeName2;
            TextView outcomeName2 = ViewBindings.findChildViewById(rootView, id);
            if (outcomeName2 == null) {
                break missingId;
            }

            id = R.id.outcomeName3;
            TextView outcomeName3 = ViewBindings.findChildViewById(rootView, id);
            if (outcomeName3 == null) {
                break missingId;
            }

            id = R.id.textViewMarketName;
            TextView textViewMarketName = ViewBindings.findChildViewById(rootView, id);
            if (textViewMarketName == null) {
                break missingId;
            }

            // The cast runs only after all fifteen children are found. A root that is not a
            // CardView then fails with ClassCastException instead of the missing-ID error.
            return new ItemBetBannerBetDoingBinding((CardView) rootView, imageViewLeft, imageViewRight, linearLayout1,
                    linearLayout2, linearLayout3, mainLayout, mainLayout2, mainLayout3, outcomeCoefficient,
                    outcomeCoefficient2, outcomeCoefficient3, outcomeName, outcomeName2, outcomeName3,
                    textViewMarketName);
        }
        // getResourceName gives the full name, for example com.zensazo.etopaz:id/outcomeName2
        // when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view throws an unchecked NullPointerException, so bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
