/*
 * Gives typed access to the views of the season list item under a ConstraintLayout root. inflate
 * builds R.layout.list_item_season, attaches it to the parent only on request, and passes the root
 * to bind. bind looks up five required children by ID in order and constructs the binding only
 * when every one is found. Otherwise the first missing ID is reported in a NullPointerException.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemSeasonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewCountryFlag;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewSeasonFlag;

  @NonNull
  public final TextView textViewSeasonLabel;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  public ListItemSeasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewCountryFlag, @NonNull ImageView imageViewArrow,
      @NonNull ImageView imageViewSeasonFlag, @NonNull TextView textViewSeasonLabel,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cardViewCountryFlag = cardViewCountryFlag;
    this.imageViewArrow = imageViewArrow;
    this.imageViewSeasonFlag = imageViewSeasonFlag;
    this.textViewSeasonLabel = textViewSeasonLabel;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // inflate returns the item root here because attachToRoot is false; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.list_item_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSeasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // For example, if cardViewCountryFlag and imageViewArrow exist but imageViewSeasonFlag does
    // not, the third lookup breaks with id set to R.id.imageViewSeasonFlag, and the remaining
    // views are never searched.
    missingId: {
      id = R.id.cardViewCountryFlag;
      MaterialCardView cardViewCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCountryFlag == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewSeasonFlag;
      ImageView imageViewSeasonFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSeasonFlag == null) {
        break missingId;
      }

      id = R.id.textViewSeasonLabel;
      TextView textViewSeasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeasonLabel == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ListItemSeasonBinding((ConstraintLayout) rootView, cardViewCountryFlag,
          imageViewArrow, imageViewSeasonFlag, textViewSeasonLabel, viewDivider);
    }
    // getResourceName renders the ID as its readable name for the message, and throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
