/*
 * Gives typed, final references to the views of the fragment_successful_payment_bottom_sheet
 * layout. inflate builds the tree and passes it to bind, which looks up nine descendant views by
 * ID in a fixed order. Only when all of them are found does bind construct the binding; otherwise
 * it throws with the name of the first missing ID. The fields never change after construction, and
 * getRoot returns the ConstraintLayout at the top of the layout.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

/**
 * Final, with final fields only, so an instance stays tied to the one inflated tree it was built
 * from.
 */
public final class FragmentSuccessfulPaymentBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final ImageView imageViewCheckIcon;

  /**
   * Amount, date and order ID each have two separate text views, one name with a Text suffix and
   * one without; both IDs of each pair are required.
   */
  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewAmountText;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDateText;

  @NonNull
  public final TextView textViewOrderId;

  @NonNull
  public final TextView textViewOrderIdText;

  @NonNull
  public final TextView textViewPaymentSuccessful;

  public FragmentSuccessfulPaymentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull ImageView imageViewCheckIcon,
      @NonNull TextView textViewAmount, @NonNull TextView textViewAmountText,
      @NonNull TextView textViewDate, @NonNull TextView textViewDateText,
      @NonNull TextView textViewOrderId, @NonNull TextView textViewOrderIdText,
      @NonNull TextView textViewPaymentSuccessful) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageViewCheckIcon = imageViewCheckIcon;
    this.textViewAmount = textViewAmount;
    this.textViewAmountText = textViewAmountText;
    this.textViewDate = textViewDate;
    this.textViewDateText = textViewDateText;
    this.textViewOrderId = textViewOrderId;
    this.textViewOrderIdText = textViewOrderIdText;
    this.textViewPaymentSuccessful = textViewPaymentSuccessful;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null and
   * throws.
   */
  @NonNull
  public static FragmentSuccessfulPaymentBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens in the next step, before bind,
    // so a missing view still leaves the root attached.
    View root = inflater.inflate(R.layout.fragment_successful_payment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessfulPaymentBottomSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and reaches the throw, with id holding the last ID tried, which is
    // the missing one.
    missingId: {
      id = R.id.buttonClose;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.imageViewCheckIcon;
      ImageView imageViewCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckIcon == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewAmountText;
      TextView textViewAmountText = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountText == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDateText;
      TextView textViewDateText = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateText == null) {
        break missingId;
      }

      id = R.id.textViewOrderId;
      TextView textViewOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderId == null) {
        break missingId;
      }

      id = R.id.textViewOrderIdText;
      TextView textViewOrderIdText = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderIdText == null) {
        break missingId;
      }

      id = R.id.textViewPaymentSuccessful;
      TextView textViewPaymentSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentSuccessful == null) {
        break missingId;
      }

      // Seven of these arguments are TextView, so their order must match the constructor's or the
      // views are silently swapped; the root must be a ConstraintLayout or the cast throws.
      return new FragmentSuccessfulPaymentBottomSheetBinding((ConstraintLayout) rootView,
          buttonClose, imageViewCheckIcon, textViewAmount, textViewAmountText, textViewDate,
          textViewDateText, textViewOrderId, textViewOrderIdText, textViewPaymentSuccessful);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
