/*
 * Gives typed access to the views of the list_item_bet layout, the layout that shows one betting
 * row. inflate loads the layout and passes its root to bind. bind looks up every required child id
 * in a fixed order. If all are found, bind passes the views to the constructor, which stores them
 * in final fields, so an instance is complete and never changes. If any lookup fails, no instance
 * is built and bind throws an exception naming that id. getRoot returns the same ConstraintLayout
 * that bind received, so callers can attach the row or recycle it.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

/**
 * Implements ViewBinding so that generic code can reach the row's root through getRoot without
 * knowing the concrete fields.
 */
public final class ListItemBetBinding implements ViewBinding {
  /**
   * The view that was handed to bind, stored as a ConstraintLayout. If the layout's top-level
   * element is any other class, the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrowSet;

  @NonNull
  public final FrameLayout awayGoalLayout;

  @NonNull
  public final FrameLayout awayRedCardLayout;

  @NonNull
  public final TextView awayRedCardText;

  @NonNull
  public final MaterialButton buttonBet1;

  @NonNull
  public final MaterialButton buttonBet2;

  @NonNull
  public final MaterialButton buttonBet3;

  @NonNull
  public final MaterialButton buttonSet;

  @NonNull
  public final MaterialButton buttonSpecifiers;

  @NonNull
  public final FrameLayout homeGoalLayout;

  @NonNull
  public final FrameLayout homeRedCardLayout;

  @NonNull
  public final TextView homeRedCardText;

  @NonNull
  public final ImageView imageViewBetLock1;

  @NonNull
  public final ImageView imageViewBetLock2;

  @NonNull
  public final ImageView imageViewBetLock3;

  @NonNull
  public final ConstraintLayout layoutBet1;

  @NonNull
  public final ConstraintLayout layoutBet2;

  @NonNull
  public final ConstraintLayout layoutBet3;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final ConstraintLayout layoutSet;

  @NonNull
  public final ConstraintLayout layoutSpecifiers;

  /**
   * Bound from the layout id layout_teams, whose snake-case name differs from this camel-case
   * field. Renaming either one means updating the lookup in bind.
   */
  @NonNull
  public final LinearLayout layoutTeams;

  @NonNull
  public final LinearLayout linearLayoutBets;

  @NonNull
  public final LinearLayout linearLayoutOutrightBets;

  @NonNull
  public final MaterialDivider materialDivider;

  @NonNull
  public final ImageView oddType;

  @NonNull
  public final ImageView oddType2;

  @NonNull
  public final ImageView oddType3;

  @NonNull
  public final ImageView streamIcon;

  @NonNull
  public final TextView textViewAwayScore;

  @NonNull
  public final TextView textViewAwayTeamName;

  @NonNull
  public final TextView textViewBetName1;

  @NonNull
  public final TextView textViewBetName2;

  @NonNull
  public final TextView textViewBetName3;

  @NonNull
  public final TextView textViewBlinkingApostrophe;

  @NonNull
  public final TextView textViewCoefficient1;

  @NonNull
  public final TextView textViewCoefficient2;

  @NonNull
  public final TextView textViewCoefficient3;

  @NonNull
  public final TextView textViewHomeScore;

  @NonNull
  public final TextView textViewHomeTeamName;

  @NonNull
  public final TextView textViewMatchStatus;

  @NonNull
  public final TextView textViewMbn;

  /**
   * Declared as AppCompatTextView rather than TextView. The view with this id in the layout must
   * be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textViewMoreMarketCount;

  @NonNull
  public final TextView textViewScoreSign;

  @NonNull
  public final TextView textViewSign;

  @NonNull
  public final TextView textviewSet;

  @NonNull
  public final TextView textviewSpecifiers;

  @NonNull
  public final ConstraintLayout viewScoreBackground;

  public ListItemBetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView arrowSet, @NonNull FrameLayout awayGoalLayout,
      @NonNull FrameLayout awayRedCardLayout, @NonNull TextView awayRedCardText,
      @NonNull MaterialButton buttonBet1, @NonNull MaterialButton buttonBet2,
      @NonNull MaterialButton buttonBet3, @NonNull MaterialButton buttonSet,
      @NonNull MaterialButton buttonSpecifiers, @NonNull FrameLayout homeGoalLayout,
      @NonNull FrameLayout homeRedCardLayout, @NonNull TextView homeRedCardText,
      @NonNull ImageView imageViewBetLock1, @NonNull ImageView imageViewBetLock2,
      @NonNull ImageView imageViewBetLock3, @NonNull ConstraintLayout layoutBet1,
      @NonNull ConstraintLayout layoutBet2, @NonNull ConstraintLayout layoutBet3,
      @NonNull LinearLayout layoutScore, @NonNull ConstraintLayout layoutSet,
      @NonNull ConstraintLayout layoutSpecifiers, @NonNull LinearLayout layoutTeams,
      @NonNull LinearLayout linearLayoutBets, @NonNull LinearLayout linearLayoutOutrightBets,
      @NonNull MaterialDivider materialDivider, @NonNull ImageView oddType,
      @NonNull ImageView oddType2, @NonNull ImageView oddType3, @NonNull ImageView streamIcon,
      @NonNull TextView textViewAwayScore, @NonNull TextView textViewAwayTeamName,
      @NonNull TextView textViewBetName1, @NonNull TextView textViewBetName2,
      @NonNull TextView textViewBetName3, @NonNull TextView textViewBlinkingApostrophe,
      @NonNull TextView textViewCoefficient1, @NonNull TextView textViewCoefficient2,
      @NonNull TextView textViewCoefficient3, @NonNull TextView textViewHomeScore,
      @NonNull TextView textViewHomeTeamName, @NonNull TextView textViewMatchStatus,
      @NonNull TextView textViewMbn, @NonNull AppCompatTextView textViewMoreMarketCount,
      @NonNull TextView textViewScoreSign, @NonNull TextView textViewSign,
      @NonNull TextView textviewSet, @NonNull TextView textviewSpecifiers,
      @NonNull ConstraintLayout viewScoreBackground) {
    // Assignment follows the parameter order, and bind passes its locals in that same order. Every
    // argument is positional and many share a type (for example the TextViews). Swapping two of
    // them still compiles but binds the wrong view.
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrowSet = arrowSet;
    this.awayGoalLayout = awayGoalLayout;
    this.awayRedCardLayout = awayRedCardLayout;
    this.awayRedCardText = awayRedCardText;
    this.buttonBet1 = buttonBet1;
    this.buttonBet2 = buttonBet2;
    this.buttonBet3 = buttonBet3;
    this.buttonSet = buttonSet;
    this.buttonSpecifiers = buttonSpecifiers;
    this.homeGoalLayout = homeGoalLayout;
    this.homeRedCardLayout = homeRedCardLayout;
    this.homeRedCardText = homeRedCardText;
    this.imageViewBetLock1 = imageViewBetLock1;
    this.imageViewBetLock2 = imageViewBetLock2;
    this.imageViewBetLock3 = imageViewBetLock3;
    this.layoutBet1 = layoutBet1;
    this.layoutBet2 = layoutBet2;
    this.layoutBet3 = layoutBet3;
    this.layoutScore = layoutScore;
    this.layoutSet = layoutSet;
    this.layoutSpecifiers = layoutSpecifiers;
    this.layoutTeams = layoutTeams;
    this.linearLayoutBets = linearLayoutBets;
    this.linearLayoutOutrightBets = linearLayoutOutrightBets;
    this.materialDivider = materialDivider;
    this.oddType = oddType;
    this.oddType2 = oddType2;
    this.oddType3 = oddType3;
    this.streamIcon = streamIcon;
    this.textViewAwayScore = textViewAwayScore;
    this.textViewAwayTeamName = textViewAwayTeamName;
    this.textViewBetName1 = textViewBetName1;
    this.textViewBetName2 = textViewBetName2;
    this.textViewBetName3 = textViewBetName3;
    this.textViewBlinkingApostrophe = textViewBlinkingApostrophe;
    this.textViewCoefficient1 = textViewCoefficient1;
    this.textViewCoefficient2 = textViewCoefficient2;
    this.textViewCoefficient3 = textViewCoefficient3;
    this.textViewHomeScore = textViewHomeScore;
    this.textViewHomeTeamName = textViewHomeTeamName;
    this.textViewMatchStatus = textViewMatchStatus;
    this.textViewMbn = textViewMbn;
    this.textViewMoreMarketCount = textViewMoreMarketCount;
    this.textViewScoreSign = textViewScoreSign;
    this.textViewSign = textViewSign;
    this.textviewSet = textviewSet;
    this.textviewSpecifiers = textviewSpecifiers;
    this.viewScoreBackground = viewScoreBackground;
  }

  /**
   * Returns the root narrowed to ConstraintLayout instead of plain View. Callers can then use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies the LayoutParams for the inflated root. When attachToParent is true, parent
   * must be non-null, because addView is called on it.
   */
  @NonNull
  public static ListItemBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the item's own root rather than the
    // parent, and the parent's layout params are still applied. That root is what bind needs.
    View root = inflater.inflate(R.layout.list_item_bet, parent, false);
    // Attaching happens here as a separate step, only when requested. Adapters that add the row
    // themselves can pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Reuses the same lookup path as binding an existing view, so inflated and pre-existing rows
    // are checked identically.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the children of
   * rootView and their descendants. Every child id must resolve, otherwise the method throws. The
   * typed assignment of each result inserts a cast, so a view of the wrong class fails here with
   * ClassCastException, not later at first use.
   */
  @NonNull
  public static ListItemBetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The labelled block acts as a single exit for all failures. A break jumps past the
    // constructor call to the throw at the end. Checks run in declaration order, and only the
    // first missing id is reported even if several are absent. For example, with arrowSet missing
    // the message names arrowSet, and none of the later ids are examined.
    missingId: {
      // The first check. Because lookups stop at the first null, reordering these blocks changes
      // which id a broken layout reports.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrowSet;
      ImageView arrowSet = ViewBindings.findChildViewById(rootView, id);
      if (arrowSet == null) {
        break missingId;
      }

      id = R.id.awayGoalLayout;
      FrameLayout awayGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (awayGoalLayout == null) {
        break missingId;
      }

      id = R.id.awayRedCardLayout;
      FrameLayout awayRedCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (awayRedCardLayout == null) {
        break missingId;
      }

      id = R.id.awayRedCardText;
      TextView awayRedCardText = ViewBindings.findChildViewById(rootView, id);
      if (awayRedCardText == null) {
        break missingId;
      }

      id = R.id.buttonBet1;
      MaterialButton buttonBet1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBet1 == null) {
        break missingId;
      }

      id = R.id.buttonBet2;
      MaterialButton buttonBet2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBet2 == null) {
        break missingId;
      }

      id = R.id.buttonBet3;
      MaterialButton buttonBet3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonBet3 == null) {
        break missingId;
      }

      id = R.id.buttonSet;
      MaterialButton buttonSet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSet == null) {
        break missingId;
      }

      id = R.id.buttonSpecifiers;
      MaterialButton buttonSpecifiers = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpecifiers == null) {
        break missingId;
      }

      id = R.id.homeGoalLayout;
      FrameLayout homeGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeGoalLayout == null) {
        break missingId;
      }

      id = R.id.homeRedCardLayout;
      FrameLayout homeRedCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRedCardLayout == null) {
        break missingId;
      }

      id = R.id.homeRedCardText;
      TextView homeRedCardText = ViewBindings.findChildViewById(rootView, id);
      if (homeRedCardText == null) {
        break missingId;
      }

      id = R.id.imageViewBetLock1;
      ImageView imageViewBetLock1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBetLock1 == null) {
        break missingId;
      }

      id = R.id.imageViewBetLock2;
      ImageView imageViewBetLock2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBetLock2 == null) {
        break missingId;
      }

      id = R.id.imageViewBetLock3;
      ImageView imageViewBetLock3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBetLock3 == null) {
        break missingId;
      }

      id = R.id.layoutBet1;
      ConstraintLayout layoutBet1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBet1 == null) {
        break missingId;
      }

      id = R.id.layoutBet2;
      ConstraintLayout layoutBet2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBet2 == null) {
        break missingId;
      }

      id = R.id.layoutBet3;
      ConstraintLayout layoutBet3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBet3 == null) {
        break missingId;
      }

      id = R.id.layoutScore;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layoutSet;
      ConstraintLayout layoutSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutSet == null) {
        break missingId;
      }

      id = R.id.layoutSpecifiers;
      ConstraintLayout layoutSpecifiers = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecifiers == null) {
        break missingId;
      }

      // The id here is layout_teams, not layoutTeams, to match the name in the layout resource.
      id = R.id.layout_teams;
      LinearLayout layoutTeams = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeams == null) {
        break missingId;
      }

      id = R.id.linearLayoutBets;
      LinearLayout linearLayoutBets = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBets == null) {
        break missingId;
      }

      id = R.id.linearLayoutOutrightBets;
      LinearLayout linearLayoutOutrightBets = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOutrightBets == null) {
        break missingId;
      }

      id = R.id.materialDivider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      id = R.id.oddType;
      ImageView oddType = ViewBindings.findChildViewById(rootView, id);
      if (oddType == null) {
        break missingId;
      }

      id = R.id.oddType2;
      ImageView oddType2 = ViewBindings.findChildViewById(rootView, id);
      if (oddType2 == null) {
        break missingId;
      }

      id = R.id.oddType3;
      ImageView oddType3 = ViewBindings.findChildViewById(rootView, id);
      if (oddType3 == null) {
        break missingId;
      }

      id = R.id.streamIcon;
      ImageView streamIcon = ViewBindings.findChildViewById(rootView, id);
      if (streamIcon == null) {
        break missingId;
      }

      id = R.id.textViewAwayScore;
      TextView textViewAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (textViewAwayScore == null) {
        break missingId;
      }

      id = R.id.textViewAwayTeamName;
      TextView textViewAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAwayTeamName == null) {
        break missingId;
      }

      id = R.id.textViewBetName1;
      TextView textViewBetName1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBetName1 == null) {
        break missingId;
      }

      id = R.id.textViewBetName2;
      TextView textViewBetName2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBetName2 == null) {
        break missingId;
      }

      id = R.id.textViewBetName3;
      TextView textViewBetName3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBetName3 == null) {
        break missingId;
      }

      id = R.id.textViewBlinkingApostrophe;
      TextView textViewBlinkingApostrophe = ViewBindings.findChildViewById(rootView, id);
      if (textViewBlinkingApostrophe == null) {
        break missingId;
      }

      id = R.id.textViewCoefficient1;
      TextView textViewCoefficient1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoefficient1 == null) {
        break missingId;
      }

      id = R.id.textViewCoefficient2;
      TextView textViewCoefficient2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoefficient2 == null) {
        break missingId;
      }

      id = R.id.textViewCoefficient3;
      TextView textViewCoefficient3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoefficient3 == null) {
        break missingId;
      }

      id = R.id.textViewHomeScore;
      TextView textViewHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeScore == null) {
        break missingId;
      }

      id = R.id.textViewHomeTeamName;
      TextView textViewHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeTeamName == null) {
        break missingId;
      }

      id = R.id.textViewMatchStatus;
      TextView textViewMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewMatchStatus == null) {
        break missingId;
      }

      id = R.id.textViewMbn;
      TextView textViewMbn = ViewBindings.findChildViewById(rootView, id);
      if (textViewMbn == null) {
        break missingId;
      }

      // The target local has the type AppCompatTextView. The cast therefore requires this id to be
      // an AppCompatTextView in the layout, which is stricter than the TextView checks around it.
      id = R.id.textViewMoreMarketCount;
      AppCompatTextView textViewMoreMarketCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoreMarketCount == null) {
        break missingId;
      }

      id = R.id.textViewScoreSign;
      TextView textViewScoreSign = ViewBindings.findChildViewById(rootView, id);
      if (textViewScoreSign == null) {
        break missingId;
      }

      id = R.id.textViewSign;
      TextView textViewSign = ViewBindings.findChildViewById(rootView, id);
      if (textViewSign == null) {
        break missingId;
      }

      id = R.id.textviewSet;
      TextView textviewSet = ViewBindings.findChildViewById(rootView, id);
      if (textviewSet == null) {
        break missingId;
      }

      id = R.id.textviewSpecifiers;
      TextView textviewSpecifiers = ViewBindings.findChildViewById(rootView, id);
      if (textviewSpecifiers == null) {
        break missingId;
      }

      // The last required view. Passing this check is what allows control to reach the constructor
      // call below.
      id = R.id.viewScoreBackground;
      ConstraintLayout viewScoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreBackground == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view. The cast of rootView is the
      // only place its class is checked, so a layout whose root is not a ConstraintLayout fails
      // here even when all children exist.
      return new ListItemBetBinding((ConstraintLayout) rootView, arrow, arrowSet, awayGoalLayout,
          awayRedCardLayout, awayRedCardText, buttonBet1, buttonBet2, buttonBet3, buttonSet,
          buttonSpecifiers, homeGoalLayout, homeRedCardLayout, homeRedCardText, imageViewBetLock1,
          imageViewBetLock2, imageViewBetLock3, layoutBet1, layoutBet2, layoutBet3, layoutScore,
          layoutSet, layoutSpecifiers, layoutTeams, linearLayoutBets, linearLayoutOutrightBets,
          materialDivider, oddType, oddType2, oddType3, streamIcon, textViewAwayScore,
          textViewAwayTeamName, textViewBetName1, textViewBetName2, textViewBetName3,
          textViewBlinkingApostrophe, textViewCoefficient1, textViewCoefficient2,
          textViewCoefficient3, textViewHomeScore, textViewHomeTeamName, textViewMatchStatus,
          textViewMbn, textViewMoreMarketCount, textViewScoreSign, textViewSign, textviewSet,
          textviewSpecifiers, viewScoreBackground);
    }
    // Runs only after a break, when id holds the failing id. getResourceName turns the int into a
    // readable name of the form package:id/entry, for example ending in id/arrowSet.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the absent view. A layout variant that drops any of these ids
    // makes binding fail immediately instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
