/*
 * Binds the item_coupon_banner layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up the four required children by ID in a fixed order and stops at the
 * first one that is absent. A missing child raises a NullPointerException that names its ID.
 * Callers can either inflate a new tree or bind one that already exists; both return the same
 * holder of final fields.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the layout item_coupon_banner.
 */
public final class ItemCouponBannerBinding implements ViewBinding {
    /**
     * The root view of the binding layout. Use getRoot() to obtain a reference to this view.
     */
    @NonNull
    public final MaterialCardView rootView;
    /**
     * The view with ID banner_coupon_imageView in the binding layout.
     */
    @NonNull
    public final ImageView bannerCouponImageView;
    /**
     * The view with ID buttonCouponBannerBet in the binding layout.
     */
    @NonNull
    public final MaterialButton buttonCouponBannerBet;
    /**
     * The view with ID titleCouponBanner in the binding layout.
     */
    @NonNull
    public final TextView titleCouponBanner;
    /**
     * The view with ID total_odds_text in the binding layout.
     */
    @NonNull
    public final TextView totalOddsText;

    /**
     * Stores the views as given, with no lookups or checks, so only bind ties these fields to the
     * layout's IDs.
     */
    public ItemCouponBannerBinding(@NonNull MaterialCardView rootView,
            @NonNull ImageView bannerCouponImageView, @NonNull MaterialButton buttonCouponBannerBet,
            @NonNull TextView titleCouponBanner, @NonNull TextView totalOddsText) {
        this.rootView = rootView;
        this.bannerCouponImageView = bannerCouponImageView;
        this.buttonCouponBannerBet = buttonCouponBannerBet;
        this.titleCouponBanner = titleCouponBanner;
        this.totalOddsText = totalOddsText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponBannerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout's own root, which bind needs; with true it would
        // return parent instead. parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_coupon_banner, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponBannerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // failed, so the code after the block can report it.
        missingId: {
            // id is set before every lookup, and this order decides which ID is reported when
            // several views are missing.
            id = R.id.banner_coupon_imageView;
            ImageView bannerCouponImageView = ViewBindings.findChildViewById(rootView, id);
            if (bannerCouponImageView == null) {
                break missingId;
            }

            id = R.id.buttonCouponBannerBet;
            MaterialButton buttonCouponBannerBet = ViewBindings.findChildViewById(rootView, id);
            if (buttonCouponBannerBet == null) {
                break missingId;
            }

            id = R.id.titleCouponBanner;
            TextView titleCouponBanner = ViewBindings.findChildViewById(rootView, id);
            if (titleCouponBanner == null) {
                break missingId;
            }

            id = R.id.total_odds_text;
            TextView totalOddsText = ViewBindings.findChildViewById(rootView, id);
            if (totalOddsText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a MaterialCardView.
            return new ItemCouponBannerBinding((MaterialCardView) rootView, bannerCouponImageView,
                    buttonCouponBannerBet, titleCouponBanner, totalOddsText);
        }
        // Example message: Missing required view with ID: com.zensazo.etopaz:id/total_odds_text.
        String missingId = rootView.getResources().getResourceName(id);
        // This line runs only after a break, because a successful pass returns from inside the
        // block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
