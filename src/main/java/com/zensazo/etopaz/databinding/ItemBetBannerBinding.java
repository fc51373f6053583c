package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the layout item_bet_banner.
 */
public final class ItemBetBannerBinding implements ViewBinding {
    /**
     * The root view of the binding layout. Use getRoot() to obtain a reference to this view.
     */
    @NonNull
    public final MaterialCardView rootView;
    /**
     * The view with ID cardViewBanner in the binding layout.
     */
    @NonNull
    public final CardView cardViewBanner;
    /**
     * The view with ID imageViewBet in the binding layout.
     */
    @NonNull
    public final ShapeableImageView imageViewBet;
    /**
     * The view with ID layoutMatchDescription in the binding layout.
     */
    @NonNull
    public final ConstraintLayout layoutMatchDescription;
    /**
     * The view with ID recycelerviewBannerBet in the binding layout.
     */
    @NonNull
    public final RecyclerView recycelerviewBannerBet;
    /**
     * The view with ID textViewAwayTeam in the binding layout.
     */
    @NonNull
    public final TextView textViewAwayTeam;
    /**
     * The view with ID textViewDate in the binding layout.
     */
    @NonNull
    public final TextView textViewDate;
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
     * Assigns without checks. The fields are final, so a binding keeps the same views for its
     * whole life.
     */
    public ItemBetBannerBinding(@NonNull MaterialCardView rootView, @NonNull CardView cardViewBanner,
            @NonNull ShapeableImageView imageViewBet, @NonNull ConstraintLayout layoutMatchDescription,
            @NonNull RecyclerView recycelerviewBannerBet, @NonNull TextView textViewAwayTeam,
            @NonNull TextView textViewDate, @NonNull TextView textViewHomeTeam, @NonNull TextView textViewTime) {
        this.rootView = rootView;
        this.cardViewBanner = cardViewBanner;
        this.imageViewBet = imageViewBet;
        this.layoutMatchDescription = layoutMatchDescription;
        this.recycelerviewBannerBet = recycelerviewBannerBet;
        this.textViewAwayTeam = textViewAwayTeam;
        this.textViewDate = textViewDate;
        this.textViewHomeTeam = textViewHomeTeam;
        this.textViewTime = textViewTime;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, adds the root to parent only when attachToParent is true, then binds.
     * attachToParent true with a null parent throws from addView.
     */
    @NonNull
    public static ItemBetBannerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bet_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires all eight child IDs. The first one missing in the order below ends the search.
     */
    @NonNull
    public static ItemBetBannerBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the current lookup, so after a break it names the missing
        // view.
        missingId: {
            id = R.id.cardViewBanner;
            CardView cardViewBanner = ViewBindings.findChildViewById(rootView, id);
            if (cardViewBanner == null) {
                break missingId;
            }

            id = R.id.imageViewBet;
            ShapeableImageView imageViewBet = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBet == null) {
                break missingId;
            }

            id = R.id.layoutMatchDescription;
            ConstraintLayout layoutMatchDescription = ViewBindings.findChildViewById(rootView, id);
            if (layoutMatchDescription == null) {
                break missingId;
            }

            // The field keeps the layout ID's spelling, recycelerviewBannerBet. The lookup only
            // succeeds when the layout uses exactly this ID.
            id = R.id.recycelerviewBannerBet;
            RecyclerView recycelerviewBannerBet = ViewBindings.findChildViewById(rootView, id);
            if (recycelerviewBannerBet == null) {
                break missingId;
            }

            id = R.id.textViewAwayTeam;
            TextView textViewAwayTeam = ViewBindings.findChildViewById(rootView, id);
            if (textViewAwayTeam == null) {
                break missingId;
            }

            id = R.id.textViewDate;
            TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewDate == null) {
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

            // The root must be a MaterialCardView. The cast is reached only after every child was
            // found, and a wrong root type throws ClassCastException.
            return new ItemBetBannerBinding((MaterialCardView) rootView, cardViewBanner, imageViewBet,
                    layoutMatchDescription, recycelerviewBannerBet, textViewAwayTeam, textViewDate, textViewHomeTeam,
                    textViewTime);
        }
        // Turns the numeric ID back into a name such as com.zensazo.etopaz:id/textViewDate for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
