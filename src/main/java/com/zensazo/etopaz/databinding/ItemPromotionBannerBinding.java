package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the layout item_promotion_banner.
 */
public final class ItemPromotionBannerBinding implements ViewBinding {
    /**
     * The root view of the binding layout. Use getRoot() to obtain a reference to this view.
     */
    @NonNull
    public final MaterialCardView rootView;
    /**
     * The view with ID bannerLottieView in the binding layout.
     */
    @NonNull
    public final ComposeView bannerLottieView;
    /**
     * The view with ID buttonAction in the binding layout.
     */
    @NonNull
    public final MaterialButton buttonAction;
    /**
     * The view with ID groupBet in the binding layout.
     */
    @NonNull
    public final Group groupBet;
    /**
     * The view with ID groupPromotion in the binding layout.
     */
    @NonNull
    public final Group groupPromotion;
    /**
     * The view with ID imageViewBackground in the binding layout.
     */
    @NonNull
    public final ImageView imageViewBackground;
    /**
     * The view with ID textViewAwayTeam in the binding layout.
     */
    @NonNull
    public final TextView textViewAwayTeam;
    /**
     * The view with ID textViewContent in the binding layout.
     */
    @NonNull
    public final TextView textViewContent;
    /**
     * The view with ID textViewDate in the binding layout.
     */
    @NonNull
    public final TextView textViewDate;
    /**
     * The view with ID textViewDescription in the binding layout.
     */
    @NonNull
    public final TextView textViewDescription;
    /**
     * The view with ID textViewHomeTeam in the binding layout.
     */
    @NonNull
    public final TextView textViewHomeTeam;
    /**
     * The view with ID textViewTime in the binding layout.
     */
    @NonNull
    public final TextView textViewTime;
    /**
     * The view with ID textViewTitle in the binding layout.
     */
    @NonNull
    public final TextView textViewTitle;
    /**
     * The view with ID view in the binding layout.
     */
    @NonNull
    public final View view;

    /**
     * Stores the root and thirteen children as given. No null or type checks happen here.
     */
    public ItemPromotionBannerBinding(@NonNull MaterialCardView rootView,
            @NonNull ComposeView bannerLottieView, @NonNull MaterialButton buttonAction, @NonNull Group groupBet,
            @NonNull Group groupPromotion, @NonNull ImageView imageViewBackground,
            @NonNull TextView textViewAwayTeam, @NonNull TextView textViewContent, @NonNull TextView textViewDate,
            @NonNull TextView textViewDescription, @NonNull TextView textViewHomeTeam,
            @NonNull TextView textViewTime, @NonNull TextView textViewTitle, @NonNull View view) {
        this.rootView = rootView;
        this.bannerLottieView = bannerLottieView;
        this.buttonAction = buttonAction;
        this.groupBet = groupBet;
        this.groupPromotion = groupPromotion;
        this.imageViewBackground = imageViewBackground;
        this.textViewAwayTeam = textViewAwayTeam;
        this.textViewContent = textViewContent;
        this.textViewDate = textViewDate;
        this.textViewDescription = textViewDescription;
        this.textViewHomeTeam = textViewHomeTeam;
        this.textViewTime = textViewTime;
        this.textViewTitle = textViewTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates item_promotion_banner detached, adds it to parent only when attachToParent is true,
     * then binds. This keeps bind working on the card root. A null parent with attachToParent true
     * throws from addView.
     */
    @NonNull
    public static ItemPromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_promotion_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires thirteen children, looked up in field order. Only the first missing ID is reported.
     */
    @NonNull
    public static ItemPromotionBannerBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search so that a break leaves it on the failed ID.
        missingId: {
            id = R.id.bannerLottieView;
            // bannerLottieView is found as a ComposeView. A view with this ID but another type
            // fails at this assignment with ClassCastException, not at the null check.
            ComposeView bannerLottieView = ViewBindings.findChildViewById(rootView, id);
            if (bannerLottieView == null) {
                break missingId;
            }

            id = R.id.buttonAction;
            MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            id = R.id.groupBet;
            // Group is a ConstraintLayout helper view. It is looked up like any other view and
            // must be present by ID.
            Group groupBet = ViewBindings.findChildViewById(rootView, id);
            if (groupBet == null) {
                break missingId;
            }

            id = R.id.groupPromotion;
            Group groupPromotion = ViewBindings.findChildViewById(rootView, id);
            if (groupPromotion == null) {
                break missingId;
            }

            id = R.id.imageViewBackground;
            ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBackground == null) {
                break missingId;
            }

            id = R.id.textViewAwayTeam;
            TextView textViewAwayTeam = ViewBindings.findChildViewById(rootView, id);
            if (textViewAwayTeam == null) {
                break missingId;
            }

            id = R.id.textViewContent;
            TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
            if (textViewContent == null) {
                break missingId;
            }

            id = R.id.textViewDate;
            TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewDate == null) {
                break missingId;
            }

            id = R.id.textViewDescription;
            TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewDescription == null) {
                break missingId;
            }

            id = R.id.textViewHomeTeam;
            TextView textViewHomeTeam = ViewBindings.findChildViewById(rootView, id);
            if (textViewHomeTeam == null) {
                break missingId;
            }

            id = R.id.textViewTime;
            TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewTime == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.view;
            // Declared as plain View, so any view type with the ID view satisfies this lookup.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The MaterialCardView cast runs last, after all lookups succeed.
            return new ItemPromotionBannerBinding((MaterialCardView) rootView, bannerLottieView, buttonAction,
                    groupBet, groupPromotion, imageViewBackground, textViewAwayTeam, textViewContent, textViewDate,
                    textViewDescription, textViewHomeTeam, textViewTime, textViewTitle, view);
        }
        // Resolves the ID to a name like com.zensazo.etopaz:id/groupBet, which the
        // NullPointerException below carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
