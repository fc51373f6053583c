/*
 * Binds the cashout cancel ticket dialog layout: a ConstraintLayout with two Compose-hosted
 * buttons, an icon, a progress bar, a message, and an amount group with two text views. inflate
 * builds the tree from R.layout.fragment_cashout_cancel_ticket_dialog and hands the root to bind.
 * bind resolves all eight children by id in declaration order and returns them in one immutable
 * holder. The first lookup that finds nothing skips the rest and becomes a NullPointerException
 * naming that id.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;

public final class FragmentCashoutCancelTicketDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * buttonFirst and buttonSecond are ComposeView containers, not button widgets. Their content is
   * set through Compose by whoever holds this binding, and this class only finds the hosts.
   */
  @NonNull
  public final ComposeView buttonFirst;

  @NonNull
  public final ComposeView buttonSecond;

  /**
   * As a ConstraintLayout Group, its visibility applies to every view it references, so the amount
   * views can be shown or hidden together through this field.
   */
  @NonNull
  public final Group groupAmount;

  @NonNull
  public final ImageView imageViewIcon;

  /**
   * The progress bar is held alongside the other views. Which of them are visible at a given
   * moment is left entirely to the caller.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewAmountText;

  @NonNull
  public final TextView textViewMessage;

  /**
   * Stores the already-found views as given. Nothing here checks that they belong to the same
   * tree; bind guarantees that.
   */
  public FragmentCashoutCancelTicketDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView buttonFirst, @NonNull ComposeView buttonSecond,
      @NonNull Group groupAmount, @NonNull ImageView imageViewIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewAmount,
      @NonNull TextView textViewAmountText, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.groupAmount = groupAmount;
    this.imageViewIcon = imageViewIcon;
    this.progressBar = progressBar;
    this.textViewAmount = textViewAmount;
    this.textViewAmountText = textViewAmountText;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashoutCancelTicketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from the parent but is not attached by the inflater. The
    // addView below attaches it, and so requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_cashout_cancel_ticket_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashoutCancelTicketDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // With eight lookups in this order, the reported id is the earliest absent one. For example,
      // if buttonSecond and textViewMessage are both missing, the error names buttonSecond.
      id = R.id.buttonFirst;
      ComposeView buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.buttonSecond;
      ComposeView buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.groupAmount;
      Group groupAmount = ViewBindings.findChildViewById(rootView, id);
      if (groupAmount == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      // This is the same R.id.progressBar used by FragmentChangePasswordBinding. Lookups are
      // limited to this root, so the shared id does not clash.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // Only reached after all eight views were found. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new FragmentCashoutCancelTicketDialogBinding((ConstraintLayout) rootView, buttonFirst,
          buttonSecond, groupAmount, imageViewIcon, progressBar, textViewAmount, textViewAmountText,
          textViewMessage);
    }
    // getResourceName turns the int id back into text, e.g.
    // com.zensazo.etopaz:id/textViewAmountText, which is easier to trace than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
