/*
 * Holds typed references to the views of one card-shaped list item, so callers can reach them
 * without repeated lookups. An instance comes from inflate, which builds the card from its layout,
 * or from bind, which starts from an existing view tree. Both routes end in bind, which finds each
 * of the twenty-one child views by ID and passes them to the constructor. If any child is absent,
 * bind throws instead of returning a partial object, so every field of a returned instance is
 * non-null. getRoot returns the card at the top, which is the view to attach or reuse.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * All fields are final and assigned only in the constructor, so the set of references cannot
 * change after binding.
 */
public final class ListItemActiveBonusFreeBetBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to MaterialCardView.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * A second card nested below the root. It is a different object from rootView, found by
   * R.id.cardViewInfo.
   */
  @NonNull
  public final MaterialCardView cardViewInfo;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so a single call
   * can show or hide a whole block of views together.
   */
  @NonNull
  public final Group groupFirstProgress;

  /**
   * A second, independent Group. Its visibility is set apart from groupFirstProgress.
   */
  @NonNull
  public final Group groupSecondProgress;

  @NonNull
  public final ImageView iconCopy;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final ImageView imageViewInfoIcon;

  /**
   * This and progressIndicatorRealBalance are separate indicators, so each needs its own progress
   * value.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicatorBonus;

  @NonNull
  public final LinearProgressIndicator progressIndicatorRealBalance;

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

  @NonNull
  public final TextView textViewExpirationStatus;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewTurnoverBonus;

  @NonNull
  public final TextView textViewTurnoverBonusAmount;

  @NonNull
  public final TextView textViewTurnoverRealBalance;

  @NonNull
  public final TextView textViewTurnoverRealBalanceAmount;

  /**
   * A plain View typed as View, since bind needs no subtype for it.
   */
  @NonNull
  public final View viewDivider;

  /**
   * The constructor checks nothing itself; the non-null guarantee comes from bind, which calls it
   * only after every lookup has succeeded. Most parameters share a type, so swapping two of them
   * would still compile. The argument order must therefore match the order bind uses.
   */
  public ListItemActiveBonusFreeBetBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewInfo, @NonNull ConstraintLayout constraintLayout,
      @NonNull Group groupFirstProgress, @NonNull Group groupSecondProgress,
      @NonNull ImageView iconCopy, @NonNull ImageView imageViewInfo,
      @NonNull ImageView imageViewInfoIcon,
      @NonNull LinearProgressIndicator progressIndicatorBonus,
      @NonNull LinearProgressIndicator progressIndicatorRealBalance,
      @NonNull TextView textViewBonusActiveStatus, @NonNull TextView textViewBonusAmount,
      @NonNull TextView textViewBonusDate, @NonNull TextView textViewBonusId,
      @NonNull TextView textViewBonusTitle, @NonNull TextView textViewExpirationStatus,
      @NonNull TextView textViewInfo, @NonNull TextView textViewTurnoverBonus,
      @NonNull TextView textViewTurnoverBonusAmount, @NonNull TextView textViewTurnoverRealBalance,
      @NonNull TextView textViewTurnoverRealBalanceAmount, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cardViewInfo = cardViewInfo;
    this.constraintLayout = constraintLayout;
    this.groupFirstProgress = groupFirstProgress;
    this.groupSecondProgress = groupSecondProgress;
    this.iconCopy = iconCopy;
    this.imageViewInfo = imageViewInfo;
    this.imageViewInfoIcon = imageViewInfoIcon;
    this.progressIndicatorBonus = progressIndicatorBonus;
    this.progressIndicatorRealBalance = progressIndicatorRealBalance;
    this.textViewBonusActiveStatus = textViewBonusActiveStatus;
    this.textViewBonusAmount = textViewBonusAmount;
    this.textViewBonusDate = textViewBonusDate;
    this.textViewBonusId = textViewBonusId;
    this.textViewBonusTitle = textViewBonusTitle;
    this.textViewExpirationStatus = textViewExpirationStatus;
    this.textViewInfo = textViewInfo;
    this.textViewTurnoverBonus = textViewTurnoverBonus;
    this.textViewTurnoverBonusAmount = textViewTurnoverBonusAmount;
    this.textViewTurnoverRealBalance = textViewTurnoverRealBalance;
    this.textViewTurnoverRealBalanceAmount = textViewTurnoverRealBalanceAmount;
    this.viewDivider = viewDivider;
  }

  /**
   * Narrows the interface's return type to MaterialCardView, so callers get the card without a
   * cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes false for attachToRoot even when attaching, so inflate returns the new card itself
   * rather than the parent. When a parent is given, it still supplies the layout params for the
   * card. The card is then added by hand and bound. parent must be non-null whenever
   * attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ListItemActiveBonusFreeBetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_active_bonus_free_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the card at the top of this layout, because it is cast to MaterialCardView
   * and any other view type throws ClassCastException. The twenty-one IDs are searched among the
   * views beneath it.
   */
  @NonNull
  public static ListItemActiveBonusFreeBetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block works like a forward jump. A failed lookup breaks out past the return, and
    // id still holds the ID that failed, which is why id is reassigned before each lookup.
    missingId: {
      id = R.id.cardViewInfo;
      MaterialCardView cardViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInfo == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.groupFirstProgress;
      Group groupFirstProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupFirstProgress == null) {
        break missingId;
      }

      id = R.id.groupSecondProgress;
      Group groupSecondProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupSecondProgress == null) {
        break missingId;
      }

      id = R.id.iconCopy;
      ImageView iconCopy = ViewBindings.findChildViewById(rootView, id);
      if (iconCopy == null) {
        break missingId;
      }

      id = R.id.imageViewInfo;
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.imageViewInfoIcon;
      ImageView imageViewInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfoIcon == null) {
        break missingId;
      }

      id = R.id.progressIndicatorBonus;
      LinearProgressIndicator progressIndicatorBonus = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorBonus == null) {
        break missingId;
      }

      id = R.id.progressIndicatorRealBalance;
      LinearProgressIndicator progressIndicatorRealBalance = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorRealBalance == null) {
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

      id = R.id.textViewExpirationStatus;
      TextView textViewExpirationStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpirationStatus == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewTurnoverBonus;
      TextView textViewTurnoverBonus = ViewBindings.findChildViewById(rootView, id);
      if (textViewTurnoverBonus == null) {
        break missingId;
      }

      id = R.id.textViewTurnoverBonusAmount;
      TextView textViewTurnoverBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTurnoverBonusAmount == null) {
        break missingId;
      }

      id = R.id.textViewTurnoverRealBalance;
      TextView textViewTurnoverRealBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewTurnoverRealBalance == null) {
        break missingId;
      }

      id = R.id.textViewTurnoverRealBalanceAmount;
      TextView textViewTurnoverRealBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTurnoverRealBalanceAmount == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views.
      return new ListItemActiveBonusFreeBetBinding((MaterialCardView) rootView, cardViewInfo,
          constraintLayout, groupFirstProgress, groupSecondProgress, iconCopy, imageViewInfo,
          imageViewInfoIcon, progressIndicatorBonus, progressIndicatorRealBalance,
          textViewBonusActiveStatus, textViewBonusAmount, textViewBonusDate, textViewBonusId,
          textViewBonusTitle, textViewExpirationStatus, textViewInfo, textViewTurnoverBonus,
          textViewTurnoverBonusAmount, textViewTurnoverRealBalance,
          textViewTurnoverRealBalanceAmount, viewDivider);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks any required ID is caught at bind time, rather than
    // later when a field would be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
