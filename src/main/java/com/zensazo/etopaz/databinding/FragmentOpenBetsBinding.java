/*
 * Holds direct references to the views of the fragment_open_bets layout so callers can reach them
 * without repeating ID lookups. inflate builds the view tree from the layout without attaching it,
 * adds it to a parent only on request, and passes the root to bind. bind looks up each child by ID
 * in a fixed order and either builds the binding or throws an exception naming the first ID it
 * could not find. The root must be a ConstraintLayout, and the constructor sets every field once;
 * none is reassigned.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentOpenBetsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout betHistoryRefreshLayout;

  @NonNull
  public final MaterialButton buttonAmountFilter;

  @NonNull
  public final MaterialButton buttonDateFilter;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together, so
   * this one reference can show or hide several views at once.
   */
  @NonNull
  public final Group groupNoData;

  @NonNull
  public final ImageView imageViewAmountFilter;

  @NonNull
  public final ImageView imageViewDateFilter;

  @NonNull
  public final ImageView imageViewNoBets;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView textViewNoBets;

  /**
   * Stores the views exactly as given and checks nothing. Only bind guarantees that each view was
   * actually found under the same root.
   */
  public FragmentOpenBetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout betHistoryRefreshLayout,
      @NonNull MaterialButton buttonAmountFilter, @NonNull MaterialButton buttonDateFilter,
      @NonNull Group groupNoData, @NonNull ImageView imageViewAmountFilter,
      @NonNull ImageView imageViewDateFilter, @NonNull ImageView imageViewNoBets,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull TextView textViewNoBets) {
    this.rootView = rootView;
    this.betHistoryRefreshLayout = betHistoryRefreshLayout;
    this.buttonAmountFilter = buttonAmountFilter;
    this.buttonDateFilter = buttonDateFilter;
    this.groupNoData = groupNoData;
    this.imageViewAmountFilter = imageViewAmountFilter;
    this.imageViewDateFilter = imageViewDateFilter;
    this.imageViewNoBets = imageViewNoBets;
    this.recyclerView = recyclerView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.textViewNoBets = textViewNoBets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while the code below decides whether to attach. With a null parent, the root gets no
    // params from a parent.
    View root = inflater.inflate(R.layout.fragment_open_bets, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenBetsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, and the code after the block turns that ID into the error message. Only a run in
    // which every lookup succeeds reaches the return inside the block.
    missingId: {
      id = R.id.betHistoryRefreshLayout;
      // findChildViewById searches below rootView and returns null when no view has the ID, so a
      // missing view is reported here instead of as a crash later.
      SwipeRefreshLayout betHistoryRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryRefreshLayout == null) {
        break missingId;
      }

      id = R.id.buttonAmountFilter;
      MaterialButton buttonAmountFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonAmountFilter == null) {
        break missingId;
      }

      id = R.id.buttonDateFilter;
      MaterialButton buttonDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonDateFilter == null) {
        break missingId;
      }

      id = R.id.groupNoData;
      Group groupNoData = ViewBindings.findChildViewById(rootView, id);
      if (groupNoData == null) {
        break missingId;
      }

      id = R.id.imageViewAmountFilter;
      ImageView imageViewAmountFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAmountFilter == null) {
        break missingId;
      }

      id = R.id.imageViewDateFilter;
      ImageView imageViewDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDateFilter == null) {
        break missingId;
      }

      id = R.id.imageViewNoBets;
      ImageView imageViewNoBets = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoBets == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.textViewNoBets;
      TextView textViewNoBets = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoBets == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new FragmentOpenBetsBinding((ConstraintLayout) rootView, betHistoryRefreshLayout,
          buttonAmountFilter, buttonDateFilter, groupNoData, imageViewAmountFilter,
          imageViewDateFilter, imageViewNoBets, recyclerView, shimmerFrameLayout, textViewNoBets);
    }
    // Example: if only recyclerView is missing, the first seven lookups pass and id equals
    // R.id.recyclerView. getResourceName then returns a name of the form package:id/recyclerView,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
