/*
 * Gives typed access to the views of the result list item, which has a ConstraintLayout root.
 * inflate builds R.layout.list_item_result against the parent, attaches it only on request, and
 * delegates to bind. bind finds eight required children by ID in a fixed order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing ID, so a layout change that drops one of these IDs fails at bind time rather than later.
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

public final class ListItemResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewCountryFlag;

  @NonNull
  public final ImageView imageViewCountryFlag;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewFirstTeam;

  @NonNull
  public final TextView textViewFirstTimeScore;

  @NonNull
  public final TextView textViewFullTimeScore;

  @NonNull
  public final TextView textViewSecondTeam;

  @NonNull
  public final TextView textViewTime;

  public ListItemResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewCountryFlag, @NonNull ImageView imageViewCountryFlag,
      @NonNull TextView textViewDate, @NonNull TextView textViewFirstTeam,
      @NonNull TextView textViewFirstTimeScore, @NonNull TextView textViewFullTimeScore,
      @NonNull TextView textViewSecondTeam, @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.cardViewCountryFlag = cardViewCountryFlag;
    this.imageViewCountryFlag = imageViewCountryFlag;
    this.textViewDate = textViewDate;
    this.textViewFirstTeam = textViewFirstTeam;
    this.textViewFirstTimeScore = textViewFirstTimeScore;
    this.textViewFullTimeScore = textViewFullTimeScore;
    this.textViewSecondTeam = textViewSecondTeam;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated ConstraintLayout rather than the
    // parent, while still using the parent to create layout parameters.
    View root = inflater.inflate(R.layout.list_item_result, parent, false);
    // Attach only if the caller will not add the view itself; a view can have a single parent, and
    // a second addView throws IllegalStateException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If textViewFullTimeScore and textViewSecondTeam were both absent, the first five lookups
    // would pass and id would be R.id.textViewFullTimeScore at the break. textViewSecondTeam would
    // never be searched, so only the earlier view appears in the error.
    missingId: {
      id = R.id.cardViewCountryFlag;
      MaterialCardView cardViewCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCountryFlag == null) {
        break missingId;
      }

      id = R.id.imageViewCountryFlag;
      ImageView imageViewCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCountryFlag == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewFirstTeam;
      TextView textViewFirstTeam = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstTeam == null) {
        break missingId;
      }

      id = R.id.textViewFirstTimeScore;
      TextView textViewFirstTimeScore = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstTimeScore == null) {
        break missingId;
      }

      id = R.id.textViewFullTimeScore;
      TextView textViewFullTimeScore = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullTimeScore == null) {
        break missingId;
      }

      id = R.id.textViewSecondTeam;
      TextView textViewSecondTeam = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondTeam == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // All eight lookups succeeded here; the cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ListItemResultBinding((ConstraintLayout) rootView, cardViewCountryFlag,
          imageViewCountryFlag, textViewDate, textViewFirstTeam, textViewFirstTimeScore,
          textViewFullTimeScore, textViewSecondTeam, textViewTime);
    }
    // getResourceName gives the full readable name of the ID for the message, and throws
    // Resources.NotFoundException if the ID does not exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
