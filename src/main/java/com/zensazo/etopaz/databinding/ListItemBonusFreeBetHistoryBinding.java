/*
 * Holds direct references to the six child views of the list_item_bonus_free_bet_history card, so
 * callers can fill a row without repeated lookups. inflate builds the card from the layout and
 * hands it to bind, while bind alone serves a view inflated elsewhere. bind looks up each child by
 * id in a fixed order and constructs the binding only when all six are found.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ListItemBonusFreeBetHistoryBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView iconCopy;

  @NonNull
  public final TextView textViewBonusActiveStatus;

  @NonNull
  public final TextView textViewBonusAmount;

  @NonNull
  public final TextView textViewBonusDate;

  @NonNull
  public final TextView textViewBonusId;

  @NonNull
  public final TextView textViewBonusTitle;

  public ListItemBonusFreeBetHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView iconCopy, @NonNull TextView textViewBonusActiveStatus,
      @NonNull TextView textViewBonusAmount, @NonNull TextView textViewBonusDate,
      @NonNull TextView textViewBonusId, @NonNull TextView textViewBonusTitle) {
    this.rootView = rootView;
    this.iconCopy = iconCopy;
    this.textViewBonusActiveStatus = textViewBonusActiveStatus;
    this.textViewBonusAmount = textViewBonusAmount;
    this.textViewBonusDate = textViewBonusDate;
    this.textViewBonusId = textViewBonusId;
    this.textViewBonusTitle = textViewBonusTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBonusFreeBetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the card, yet parent still supplies layout
    // params for the root; the card is attached on the next line only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_bonus_free_bet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBonusFreeBetHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      // Lookups run in field order, so if both iconCopy and textViewBonusDate were absent, the
      // error would name iconCopy.
      id = R.id.iconCopy;
      ImageView iconCopy = ViewBindings.findChildViewById(rootView, id);
      if (iconCopy == null) {
        break missingId;
      }

      id = R.id.textViewBonusActiveStatus;
      TextView textViewBonusActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusActiveStatus == null) {
        break missingId;
      }

      id = R.id.textViewBonusAmount;
      TextView textViewBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusAmount == null) {
        break missingId;
      }

      id = R.id.textViewBonusDate;
      TextView textViewBonusDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusDate == null) {
        break missingId;
      }

      id = R.id.textViewBonusId;
      TextView textViewBonusId = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusId == null) {
        break missingId;
      }

      id = R.id.textViewBonusTitle;
      TextView textViewBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a MaterialCardView or this
      // cast throws ClassCastException.
      return new ListItemBonusFreeBetHistoryBinding((MaterialCardView) rootView, iconCopy,
          textViewBonusActiveStatus, textViewBonusAmount, textViewBonusDate, textViewBonusId,
          textViewBonusTitle);
    }
    // A missing view surfaces as NullPointerException carrying the full resource name, such as
    // com.zensazo.etopaz:id/textViewBonusDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
