/*
 * Gives typed access to the views of the promotion list item, whose root is a MaterialCardView.
 * inflate builds R.layout.list_item_promotion, optionally adds it to the parent, and passes the
 * root to bind. bind looks up the seven required children by ID in order and constructs the
 * binding only when every lookup succeeds. The first missing one ends the search and is named in a
 * NullPointerException.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemPromotionBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CardView cardviewImagePromotion;

  @NonNull
  public final ImageView imageViewPromotion;

  /**
   * A ComposeView shows nothing until Compose content is set on it, so callers must supply that
   * content after binding.
   */
  @NonNull
  public final ComposeView promotionLottieView;

  @NonNull
  public final TextView textViewLoadMore;

  @NonNull
  public final TextView textViewPromotionDate;

  @NonNull
  public final TextView textViewPromotionDescription;

  @NonNull
  public final TextView textViewPromotionTitle;

  public ListItemPromotionBinding(@NonNull MaterialCardView rootView,
      @NonNull CardView cardviewImagePromotion, @NonNull ImageView imageViewPromotion,
      @NonNull ComposeView promotionLottieView, @NonNull TextView textViewLoadMore,
      @NonNull TextView textViewPromotionDate, @NonNull TextView textViewPromotionDescription,
      @NonNull TextView textViewPromotionTitle) {
    this.rootView = rootView;
    this.cardviewImagePromotion = cardviewImagePromotion;
    this.imageViewPromotion = imageViewPromotion;
    this.promotionLottieView = promotionLottieView;
    this.textViewLoadMore = textViewLoadMore;
    this.textViewPromotionDate = textViewPromotionDate;
    this.textViewPromotionDescription = textViewPromotionDescription;
    this.textViewPromotionTitle = textViewPromotionTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card rather than the parent; the parent
    // still provides layout parameters.
    View root = inflater.inflate(R.layout.list_item_promotion, parent, false);
    // Only attach here when nothing else will add the view, as a second addView on a view that
    // already has a parent throws IllegalStateException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPromotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The block runs the lookups top to bottom. For instance, if cardviewImagePromotion and
    // imageViewPromotion both exist but promotionLottieView is missing, id is
    // R.id.promotionLottieView at the break and the later views are never searched.
    missingId: {
      id = R.id.cardviewImagePromotion;
      CardView cardviewImagePromotion = ViewBindings.findChildViewById(rootView, id);
      if (cardviewImagePromotion == null) {
        break missingId;
      }

      id = R.id.imageViewPromotion;
      ImageView imageViewPromotion = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPromotion == null) {
        break missingId;
      }

      id = R.id.promotionLottieView;
      ComposeView promotionLottieView = ViewBindings.findChildViewById(rootView, id);
      if (promotionLottieView == null) {
        break missingId;
      }

      id = R.id.textViewLoadMore;
      TextView textViewLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoadMore == null) {
        break missingId;
      }

      id = R.id.textViewPromotionDate;
      TextView textViewPromotionDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromotionDate == null) {
        break missingId;
      }

      id = R.id.textViewPromotionDescription;
      TextView textViewPromotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromotionDescription == null) {
        break missingId;
      }

      id = R.id.textViewPromotionTitle;
      TextView textViewPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromotionTitle == null) {
        break missingId;
      }

      // Reached only after all seven views were found; the cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new ListItemPromotionBinding((MaterialCardView) rootView, cardviewImagePromotion,
          imageViewPromotion, promotionLottieView, textViewLoadMore, textViewPromotionDate,
          textViewPromotionDescription, textViewPromotionTitle);
    }
    // getResourceName converts the numeric ID into its readable name for the exception text,
    // throwing Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
