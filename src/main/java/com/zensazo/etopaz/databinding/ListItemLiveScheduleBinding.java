/*
 * Exposes eleven child views of the list_item_live_schedule ConstraintLayout as final fields, so a
 * row can be populated in one pass: two image buttons, an image, three linear layouts, a divider
 * and four text views. inflate builds the view tree and passes it to bind, and bind also accepts a
 * tree inflated elsewhere. bind resolves each child by id in field order and builds the binding
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.google.android.material.divider.MaterialDivider;

/**
 * Container views such as linearLayout4 and linearLayout5 are bound along with the leaf views, so
 * they too must carry ids in the layout or bind fails.
 */
public final class ListItemLiveScheduleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton favIcon;

  @NonNull
  public final ImageView imageViewSportType;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final MaterialDivider materialDivider;

  @NonNull
  public final ImageButton statIcon;

  @NonNull
  public final TextView textViewAwayTeam;

  @NonNull
  public final TextView textViewHomeTeam;

  @NonNull
  public final TextView textViewLeagueName;

  @NonNull
  public final TextView textViewStartsDate;

  /**
   * Takes views already resolved by bind; it performs no lookups or checks of its own and just
   * stores each reference.
   */
  public ListItemLiveScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton favIcon, @NonNull ImageView imageViewSportType,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull MaterialDivider materialDivider,
      @NonNull ImageButton statIcon, @NonNull TextView textViewAwayTeam,
      @NonNull TextView textViewHomeTeam, @NonNull TextView textViewLeagueName,
      @NonNull TextView textViewStartsDate) {
    this.rootView = rootView;
    this.favIcon = favIcon;
    this.imageViewSportType = imageViewSportType;
    this.linearLayout = linearLayout;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.materialDivider = materialDivider;
    this.statIcon = statIcon;
    this.textViewAwayTeam = textViewAwayTeam;
    this.textViewHomeTeam = textViewHomeTeam;
    this.textViewLeagueName = textViewLeagueName;
    this.textViewStartsDate = textViewStartsDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only contributes layout params; the next line attaches the root
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_live_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLiveScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and leaving id
    // set to the id that was not found.
    missingId: {
      // Lookups follow field order, so if favIcon and statIcon were both missing, only favIcon
      // would be reported.
      id = R.id.favIcon;
      ImageButton favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.imageViewSportType;
      ImageView imageViewSportType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSportType == null) {
        break missingId;
      }

      // findChildViewById searches among the root's descendants rather than the root itself, so
      // these linear layouts may be nested containers rather than direct children.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.materialDivider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      id = R.id.statIcon;
      ImageButton statIcon = ViewBindings.findChildViewById(rootView, id);
      if (statIcon == null) {
        break missingId;
      }

      id = R.id.textViewAwayTeam;
      TextView textViewAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (textViewAwayTeam == null) {
        break missingId;
      }

      id = R.id.textViewHomeTeam;
      TextView textViewHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeTeam == null) {
        break missingId;
      }

      id = R.id.textViewLeagueName;
      TextView textViewLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeagueName == null) {
        break missingId;
      }

      id = R.id.textViewStartsDate;
      TextView textViewStartsDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartsDate == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is cast to ConstraintLayout, which
      // throws ClassCastException if the layout root has another type.
      return new ListItemLiveScheduleBinding((ConstraintLayout) rootView, favIcon, imageViewSportType, linearLayout, linearLayout4, linearLayout5, materialDivider, statIcon, textViewAwayTeam, textViewHomeTeam, textViewLeagueName, textViewStartsDate);
    }
    // Missing views surface as NullPointerException naming the resource, for example
    // com.zensazo.etopaz:id/statIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
