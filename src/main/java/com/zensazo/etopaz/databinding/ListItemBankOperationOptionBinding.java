/*
 * Holds typed references to a card list item with three image views, built from its layout by
 * inflate or from an existing tree by bind. Both routes end in bind, which looks up each image by
 * ID and throws if any is absent, so a returned instance has no null fields. getRoot returns the
 * card itself.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemBankOperationOptionBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewNewBadge;

  @NonNull
  public final ImageView visaCardImage;

  public ListItemBankOperationOptionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageViewNewBadge,
      @NonNull ImageView visaCardImage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewNewBadge = imageViewNewBadge;
    this.visaCardImage = visaCardImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBankOperationOptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the card, not the parent, is returned. The card is added by
    // hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_bank_operation_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBankOperationOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out past the return, with id left at the ID of the missing view.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewNewBadge;
      ImageView imageViewNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewBadge == null) {
        break missingId;
      }

      id = R.id.visaCardImage;
      ImageView visaCardImage = ViewBindings.findChildViewById(rootView, id);
      if (visaCardImage == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other type throws
      // ClassCastException.
      return new ListItemBankOperationOptionBinding((MaterialCardView) rootView, imageView,
          imageViewNewBadge, visaCardImage);
    }
    // The numeric ID is turned into its resource name, so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
