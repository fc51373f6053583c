/*
 * Holds typed references to every view the profile layout needs, so callers read fields instead of
 * looking views up by id. inflate builds the tree from R.layout.fragment_profile and hands its
 * root to bind. bind looks up each of the 23 child views by id in a fixed order, then passes them
 * all, with the root, to the constructor. If any lookup fails, bind throws and names the first id
 * it could not find. Every field is final and set once, so an instance stays tied to the one view
 * tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Top of the layout. bind casts the view it is given to ConstraintLayout, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDeposit;

  @NonNull
  public final MaterialButton buttonLogOut;

  @NonNull
  public final MaterialButton buttonVerifyAccount;

  @NonNull
  public final MaterialButton buttonWithdraw;

  /**
   * Guideline is a ConstraintLayout positioning helper, but bind still requires it like any
   * visible view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewMessages;

  /**
   * bind only finds this list and sets no adapter or layout manager on it, so it shows no items
   * until a caller supplies them.
   */
  @NonNull
  public final RecyclerView recyclerViewOptions;

  @NonNull
  public final TextView textViewBonus;

  @NonNull
  public final TextView textViewBonusAmount;

  @NonNull
  public final TextView textViewFreeBet;

  /**
   * Filled from the resource id text_view_free_bet_count, whose name differs from this field's, so
   * a missing-view error for it reports that snake_case name.
   */
  @NonNull
  public final TextView textViewFreeBetCount;

  @NonNull
  public final TextView textViewRealBalance;

  @NonNull
  public final TextView textViewRealBalanceAmount;

  @NonNull
  public final TextView textViewUserId;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final TextView textViewVerificationStatus;

  @NonNull
  public final TextView textViewWithdrawal;

  @NonNull
  public final TextView textViewWithdrawalAmount;

  @NonNull
  public final ImageView userIDCopy;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewMessageBadge;

  /**
   * Arguments arrive in the same order as the fields are declared and as bind looks them up.
   */
  public FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDeposit, @NonNull MaterialButton buttonLogOut,
      @NonNull MaterialButton buttonVerifyAccount, @NonNull MaterialButton buttonWithdraw,
      @NonNull Guideline guideline, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewMessages, @NonNull RecyclerView recyclerViewOptions,
      @NonNull TextView textViewBonus, @NonNull TextView textViewBonusAmount,
      @NonNull TextView textViewFreeBet, @NonNull TextView textViewFreeBetCount,
      @NonNull TextView textViewRealBalance, @NonNull TextView textViewRealBalanceAmount,
      @NonNull TextView textViewUserId, @NonNull TextView textViewUserName,
      @NonNull TextView textViewVerificationStatus, @NonNull TextView textViewWithdrawal,
      @NonNull TextView textViewWithdrawalAmount, @NonNull ImageView userIDCopy,
      @NonNull View viewDivider1, @NonNull View viewDivider2, @NonNull View viewMessageBadge) {
    // Plain assignments with no checks, so a null passed in directly stays null despite the
    // @NonNull annotations; only bind guarantees every view exists.
    this.rootView = rootView;
    this.buttonDeposit = buttonDeposit;
    this.buttonLogOut = buttonLogOut;
    this.buttonVerifyAccount = buttonVerifyAccount;
    this.buttonWithdraw = buttonWithdraw;
    this.guideline = guideline;
    this.imageViewClose = imageViewClose;
    this.imageViewMessages = imageViewMessages;
    this.recyclerViewOptions = recyclerViewOptions;
    this.textViewBonus = textViewBonus;
    this.textViewBonusAmount = textViewBonusAmount;
    this.textViewFreeBet = textViewFreeBet;
    this.textViewFreeBetCount = textViewFreeBetCount;
    this.textViewRealBalance = textViewRealBalance;
    this.textViewRealBalanceAmount = textViewRealBalanceAmount;
    this.textViewUserId = textViewUserId;
    this.textViewUserName = textViewUserName;
    this.textViewVerificationStatus = textViewVerificationStatus;
    this.textViewWithdrawal = textViewWithdrawal;
    this.textViewWithdrawalAmount = textViewWithdrawalAmount;
    this.userIDCopy = userIDCopy;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewMessageBadge = viewMessageBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the call returns the new layout root rather than parent,
   * which is what bind needs; parent is still passed so the root gets layout params suited to it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // The root is added by hand instead. parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind resolves every child view here, so a layout missing one fails at inflate time rather
    // than on first use of a field.
    return bind(root);
  }

  /**
   * Checks the required ids in field order, updating id before each lookup so that a break out of
   * the labelled block leaves id holding the first view not found. Example: if buttonDeposit and
   * buttonLogOut exist but buttonVerifyAccount does not, the third check breaks with id equal to
   * R.id.buttonVerifyAccount and the remaining 20 lookups are skipped.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a forward jump: success returns from inside it, and control
    // reaches the code after it only through a break for a missing view.
    missingId: {
      id = R.id.buttonDeposit;
      // findChildViewById returns null when no view under rootView has this id; the generic result
      // is cast to the declared type, so a view of the wrong class fails with ClassCastException
      // rather than returning null.
      MaterialButton buttonDeposit = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeposit == null) {
        break missingId;
      }

      id = R.id.buttonLogOut;
      MaterialButton buttonLogOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogOut == null) {
        break missingId;
      }

      id = R.id.buttonVerifyAccount;
      MaterialButton buttonVerifyAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyAccount == null) {
        break missingId;
      }

      id = R.id.buttonWithdraw;
      MaterialButton buttonWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (buttonWithdraw == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewMessages;
      ImageView imageViewMessages = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMessages == null) {
        break missingId;
      }

      id = R.id.recyclerViewOptions;
      RecyclerView recyclerViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOptions == null) {
        break missingId;
      }

      id = R.id.textViewBonus;
      TextView textViewBonus = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonus == null) {
        break missingId;
      }

      id = R.id.textViewBonusAmount;
      TextView textViewBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusAmount == null) {
        break missingId;
      }

      id = R.id.textViewFreeBet;
      TextView textViewFreeBet = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeBet == null) {
        break missingId;
      }

      id = R.id.text_view_free_bet_count;
      TextView textViewFreeBetCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeBetCount == null) {
        break missingId;
      }

      id = R.id.textViewRealBalance;
      TextView textViewRealBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewRealBalance == null) {
        break missingId;
      }

      id = R.id.textViewRealBalanceAmount;
      TextView textViewRealBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewRealBalanceAmount == null) {
        break missingId;
      }

      id = R.id.textViewUserId;
      TextView textViewUserId = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserId == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.textViewVerificationStatus;
      TextView textViewVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerificationStatus == null) {
        break missingId;
      }

      id = R.id.textViewWithdrawal;
      TextView textViewWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (textViewWithdrawal == null) {
        break missingId;
      }

      id = R.id.textViewWithdrawalAmount;
      TextView textViewWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.userIDCopy;
      ImageView userIDCopy = ViewBindings.findChildViewById(rootView, id);
      if (userIDCopy == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.viewMessageBadge;
      View viewMessageBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageBadge == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast assumes the layout's top element is a
      // ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, buttonDeposit, buttonLogOut,
          buttonVerifyAccount, buttonWithdraw, guideline, imageViewClose, imageViewMessages,
          recyclerViewOptions, textViewBonus, textViewBonusAmount, textViewFreeBet,
          textViewFreeBetCount, textViewRealBalance, textViewRealBalanceAmount, textViewUserId,
          textViewUserName, textViewVerificationStatus, textViewWithdrawal,
          textViewWithdrawalAmount, userIDCopy, viewDivider1, viewDivider2, viewMessageBadge);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view, for instance one ending in id/buttonVerifyAccount.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying that name, instead of later
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
