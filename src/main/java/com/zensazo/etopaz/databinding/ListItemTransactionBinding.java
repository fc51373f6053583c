/*
 * Holds direct references to the views of one transaction list row: the root ConstraintLayout, a
 * cancel button and six text views. inflate turns the row layout into a view tree and passes its
 * root to bind, which looks up each child by resource ID in a fixed order. bind builds the holder
 * only when all are found. Otherwise it throws a NullPointerException naming the first missing ID,
 * so the layout and these fields must change together.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class ListItemTransactionBinding implements ViewBinding {
  /**
   * Root of the row. bind fills it by casting the view it receives, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewTransactionAmount;

  @NonNull
  public final TextView textViewTransactionDate;

  @NonNull
  public final TextView textViewTransactionId;

  @NonNull
  public final TextView textViewTransactionProvider;

  @NonNull
  public final TextView textViewTransactionStatus;

  /**
   * Stores the views as given, with no checks of its own; bind verifies that each one is non-null
   * before calling this.
   */
  public ListItemTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull TextView textViewAmount,
      @NonNull TextView textViewTransactionAmount, @NonNull TextView textViewTransactionDate,
      @NonNull TextView textViewTransactionId, @NonNull TextView textViewTransactionProvider,
      @NonNull TextView textViewTransactionStatus) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.textViewAmount = textViewAmount;
    this.textViewTransactionAmount = textViewTransactionAmount;
    this.textViewTransactionDate = textViewTransactionDate;
    this.textViewTransactionId = textViewTransactionId;
    this.textViewTransactionProvider = textViewTransactionProvider;
    this.textViewTransactionStatus = textViewTransactionStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters for the root;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.list_item_transaction, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed. The
    // checks run in the listed order: if textViewAmount and textViewTransactionStatus are both
    // absent, only textViewAmount is reported.
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewTransactionAmount;
      TextView textViewTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionAmount == null) {
        break missingId;
      }

      id = R.id.textViewTransactionDate;
      TextView textViewTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionDate == null) {
        break missingId;
      }

      id = R.id.textViewTransactionId;
      TextView textViewTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionId == null) {
        break missingId;
      }

      id = R.id.textViewTransactionProvider;
      TextView textViewTransactionProvider = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionProvider == null) {
        break missingId;
      }

      id = R.id.textViewTransactionStatus;
      TextView textViewTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionStatus == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a ConstraintLayout raises
      // ClassCastException here.
      return new ListItemTransactionBinding((ConstraintLayout) rootView, buttonCancel,
          textViewAmount, textViewTransactionAmount, textViewTransactionDate, textViewTransactionId,
          textViewTransactionProvider, textViewTransactionStatus);
    }
    // Converts the numeric ID into its resource name so the message shows which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
