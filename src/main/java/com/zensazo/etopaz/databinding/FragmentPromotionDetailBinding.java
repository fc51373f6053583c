/*
 * Binds the promotion detail layout. inflate builds the tree from
 * R.layout.fragment_promotion_detail and hands its root to bind. bind looks up the six child views
 * by id and passes them, with the root, to the constructor. If any view is missing, bind throws
 * with the resource name of the first id not found, so a built instance has every field set.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentPromotionDetailBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so this is always the layout's own top element.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewPromotionPhoto;

  @NonNull
  public final ImageView imageViewPromotionPhoto;

  /**
   * A ComposeView placed inside the view-based layout; bind only finds it and sets no content on
   * it.
   */
  @NonNull
  public final ComposeView promotionDetailLottie;

  @NonNull
  public final TextView textViewPromotionDate;

  @NonNull
  public final TextView textViewPromotionDescription;

  @NonNull
  public final TextView textViewPromotionTitle;

  public FragmentPromotionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewPromotionPhoto, @NonNull ImageView imageViewPromotionPhoto,
      @NonNull ComposeView promotionDetailLottie, @NonNull TextView textViewPromotionDate,
      @NonNull TextView textViewPromotionDescription, @NonNull TextView textViewPromotionTitle) {
    // Stores the references unchecked; only bind ensures none of them is null.
    this.rootView = rootView;
    this.cardViewPromotionPhoto = cardViewPromotionPhoto;
    this.imageViewPromotionPhoto = imageViewPromotionPhoto;
    this.promotionDetailLottie = promotionDetailLottie;
    this.textViewPromotionDate = textViewPromotionDate;
    this.textViewPromotionDescription = textViewPromotionDescription;
    this.textViewPromotionTitle = textViewPromotionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent, for bind to use. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_promotion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order of the constructor's arguments. id is set first each time so that
      // a break leaves it on the missing view's id.
      id = R.id.cardViewPromotionPhoto;
      // A view found under this id but of another class fails with ClassCastException at this
      // assignment, not with the missing-view message.
      MaterialCardView cardViewPromotionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPromotionPhoto == null) {
        break missingId;
      }

      id = R.id.imageViewPromotionPhoto;
      ImageView imageViewPromotionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPromotionPhoto == null) {
        break missingId;
      }

      id = R.id.promotionDetailLottie;
      ComposeView promotionDetailLottie = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailLottie == null) {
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

      // All six views were found. rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentPromotionDetailBinding((ConstraintLayout) rootView,
          cardViewPromotionPhoto, imageViewPromotionPhoto, promotionDetailLottie,
          textViewPromotionDate, textViewPromotionDescription, textViewPromotionTitle);
    }
    // Resolves the id recorded before the failed lookup into its resource name for the message.
    // For example, if only the date view is absent, the message names R.id.textViewPromotionDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
