/*
 * Gives typed access to the views of the single-bet list item, so callers skip repeated ID
 * lookups. inflate builds R.layout.list_item_my_bets_single_bet against the parent, adds it to the
 * parent only on request, and passes the root to bind. bind looks up the twelve required children
 * by ID in a fixed order. It constructs the binding only when all twelve are found, and otherwise
 * throws a NullPointerException that names the first missing ID. The resulting object holds final
 * references and keeps no other state.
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
import com.zensazo.etopaz.R;

public final class ListItemMyBetsSingleBetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView currentScoreText;

  @NonNull
  public final TextView currentScoreTextValue;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call toggles all of them together.
   */
  @NonNull
  public final Group groupExpandedCard;

  @NonNull
  public final ImageView imageViewSportIcon;

  @NonNull
  public final TextView liveTextBox;

  @NonNull
  public final TextView textViewDateAndTime;

  @NonNull
  public final TextView textViewEventName;

  @NonNull
  public final TextView textViewLeagueName;

  @NonNull
  public final TextView textViewMarketName;

  @NonNull
  public final TextView textViewOutcomeName;

  @NonNull
  public final TextView textViewOutcomeOdd;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDot;

  /**
   * Stores the references as given, without checks; bind is the path that guarantees each one was
   * found.
   */
  public ListItemMyBetsSingleBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentScoreText, @NonNull TextView currentScoreTextValue,
      @NonNull Group groupExpandedCard, @NonNull ImageView imageViewSportIcon,
      @NonNull TextView liveTextBox, @NonNull TextView textViewDateAndTime,
      @NonNull TextView textViewEventName, @NonNull TextView textViewLeagueName,
      @NonNull TextView textViewMarketName, @NonNull TextView textViewOutcomeName,
      @NonNull TextView textViewOutcomeOdd, @NonNull View viewDot) {
    this.rootView = rootView;
    this.currentScoreText = currentScoreText;
    this.currentScoreTextValue = currentScoreTextValue;
    this.groupExpandedCard = groupExpandedCard;
    this.imageViewSportIcon = imageViewSportIcon;
    this.liveTextBox = liveTextBox;
    this.textViewDateAndTime = textViewDateAndTime;
    this.textViewEventName = textViewEventName;
    this.textViewLeagueName = textViewLeagueName;
    this.textViewMarketName = textViewMarketName;
    this.textViewOutcomeName = textViewOutcomeName;
    this.textViewOutcomeOdd = textViewOutcomeOdd;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyBetsSingleBetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot still lets the parent supply layout parameters, and makes
    // inflate return the item root instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.list_item_my_bets_single_bet, parent, false);
    // Leave this false when the container adds the view itself, since adding a view that already
    // has a parent throws IllegalStateException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyBetsSingleBetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id equal to the failing one. For
    // example, if the first five views exist but textViewDateAndTime does not, id is
    // R.id.textViewDateAndTime when the block exits. Checks run in this order, so when several
    // views are missing only the earliest is reported.
    missingId: {
      id = R.id.currentScoreText;
      TextView currentScoreText = ViewBindings.findChildViewById(rootView, id);
      if (currentScoreText == null) {
        break missingId;
      }

      // The field is currentScoreTextValue while the resource ID is currentScore_text_value, so
      // search for this ID spelling in the layout.
      id = R.id.currentScore_text_value;
      TextView currentScoreTextValue = ViewBindings.findChildViewById(rootView, id);
      if (currentScoreTextValue == null) {
        break missingId;
      }

      id = R.id.groupExpandedCard;
      Group groupExpandedCard = ViewBindings.findChildViewById(rootView, id);
      if (groupExpandedCard == null) {
        break missingId;
      }

      id = R.id.imageViewSportIcon;
      ImageView imageViewSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSportIcon == null) {
        break missingId;
      }

      id = R.id.live_text_box;
      TextView liveTextBox = ViewBindings.findChildViewById(rootView, id);
      if (liveTextBox == null) {
        break missingId;
      }

      id = R.id.textViewDateAndTime;
      TextView textViewDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateAndTime == null) {
        break missingId;
      }

      id = R.id.textViewEventName;
      TextView textViewEventName = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventName == null) {
        break missingId;
      }

      id = R.id.textViewLeagueName;
      TextView textViewLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeagueName == null) {
        break missingId;
      }

      id = R.id.textViewMarketName;
      TextView textViewMarketName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMarketName == null) {
        break missingId;
      }

      id = R.id.textViewOutcomeName;
      TextView textViewOutcomeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutcomeName == null) {
        break missingId;
      }

      id = R.id.textViewOutcomeOdd;
      TextView textViewOutcomeOdd = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutcomeOdd == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ListItemMyBetsSingleBetBinding((ConstraintLayout) rootView, currentScoreText,
          currentScoreTextValue, groupExpandedCard, imageViewSportIcon, liveTextBox,
          textViewDateAndTime, textViewEventName, textViewLeagueName, textViewMarketName,
          textViewOutcomeName, textViewOutcomeOdd, viewDot);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
