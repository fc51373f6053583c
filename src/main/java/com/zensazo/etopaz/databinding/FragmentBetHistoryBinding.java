/*
 * Binds the bet-history layout, which includes a SwipeRefreshLayout, four filter buttons with
 * matching image views, a RecyclerView with a shimmer view, and an empty-state group. inflate
 * creates R.layout.fragment_bet_history and hands its root to bind. bind checks fourteen required
 * children one after another and passes them to the constructor. Because many fields share a type,
 * the order of arguments between bind and the constructor is what ties each field to the right
 * view. A missing view stops bind with a NullPointerException that names it.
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
import com.zensazo.etopaz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentBetHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * SwipeRefreshLayout handles the pull-to-refresh gesture and shows a progress indicator while
   * its refreshing flag is set.
   */
  @NonNull
  public final SwipeRefreshLayout betHistoryRefreshLayout;

  @NonNull
  public final MaterialButton buttonAmountFilter;

  @NonNull
  public final MaterialButton buttonBonusTypeFilter;

  @NonNull
  public final MaterialButton buttonDateFilter;

  @NonNull
  public final MaterialButton buttonStatusFilter;

  /**
   * A ConstraintLayout Group, so setting its visibility changes the visibility of every view it
   * references together.
   */
  @NonNull
  public final Group groupNoData;

  @NonNull
  public final ImageView imageViewAmountFilter;

  @NonNull
  public final ImageView imageViewBonusTypeFilter;

  @NonNull
  public final ImageView imageViewDateFilter;

  @NonNull
  public final ImageView imageViewNoBets;

  @NonNull
  public final ImageView imageViewStatusFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView textViewNoBets;

  /**
   * Four MaterialButton parameters and five ImageView parameters sit next to each other. Swapping
   * two of them would still compile but bind the wrong views to the fields, so any change here
   * must keep the order used in bind.
   */
  public FragmentBetHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout betHistoryRefreshLayout,
      @NonNull MaterialButton buttonAmountFilter, @NonNull MaterialButton buttonBonusTypeFilter,
      @NonNull MaterialButton buttonDateFilter, @NonNull MaterialButton buttonStatusFilter,
      @NonNull Group groupNoData, @NonNull ImageView imageViewAmountFilter,
      @NonNull ImageView imageViewBonusTypeFilter, @NonNull ImageView imageViewDateFilter,
      @NonNull ImageView imageViewNoBets, @NonNull ImageView imageViewStatusFilter,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull TextView textViewNoBets) {
    this.rootView = rootView;
    this.betHistoryRefreshLayout = betHistoryRefreshLayout;
    this.buttonAmountFilter = buttonAmountFilter;
    this.buttonBonusTypeFilter = buttonBonusTypeFilter;
    this.buttonDateFilter = buttonDateFilter;
    this.buttonStatusFilter = buttonStatusFilter;
    this.groupNoData = groupNoData;
    this.imageViewAmountFilter = imageViewAmountFilter;
    this.imageViewBonusTypeFilter = imageViewBonusTypeFilter;
    this.imageViewDateFilter = imageViewDateFilter;
    this.imageViewNoBets = imageViewNoBets;
    this.imageViewStatusFilter = imageViewStatusFilter;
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
  public static FragmentBetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent. addView then attaches it only when attachToParent is true, and bind still receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_bet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw below. The return is reached only
    // if all fourteen views are found.
    missingId: {
      // Each step sets id before looking it up, so after a break id names exactly the view that
      // was missing. Because the order is fixed, only the first absent view is reported even if
      // several are missing.
      id = R.id.betHistoryRefreshLayout;
      SwipeRefreshLayout betHistoryRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryRefreshLayout == null) {
        break missingId;
      }

      id = R.id.buttonAmountFilter;
      MaterialButton buttonAmountFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonAmountFilter == null) {
        break missingId;
      }

      id = R.id.buttonBonusTypeFilter;
      MaterialButton buttonBonusTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonBonusTypeFilter == null) {
        break missingId;
      }

      id = R.id.buttonDateFilter;
      MaterialButton buttonDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonDateFilter == null) {
        break missingId;
      }

      id = R.id.buttonStatusFilter;
      MaterialButton buttonStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonStatusFilter == null) {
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

      id = R.id.imageViewBonusTypeFilter;
      ImageView imageViewBonusTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBonusTypeFilter == null) {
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

      id = R.id.imageViewStatusFilter;
      ImageView imageViewStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatusFilter == null) {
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

      // The cast requires a ConstraintLayout root. The argument list must match the constructor's
      // parameter order position by position, because same-typed neighbours cannot be told apart
      // by the type checker.
      return new FragmentBetHistoryBinding((ConstraintLayout) rootView, betHistoryRefreshLayout,
          buttonAmountFilter, buttonBonusTypeFilter, buttonDateFilter, buttonStatusFilter,
          groupNoData, imageViewAmountFilter, imageViewBonusTypeFilter, imageViewDateFilter,
          imageViewNoBets, imageViewStatusFilter, recyclerView, shimmerFrameLayout, textViewNoBets);
    }
    // For example, if imageViewNoBets is absent while the nine views before it were found, id
    // holds R.id.imageViewNoBets. getResourceName then gives a name of the form
    // package:id/imageViewNoBets for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
