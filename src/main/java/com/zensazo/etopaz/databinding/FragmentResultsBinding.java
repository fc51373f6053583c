/*
 * Holds typed references to the views of the results layout so callers can reach them without
 * repeated lookups. inflate builds the view tree from R.layout.fragment_results and passes its
 * root to bind. bind looks up twelve child views beneath that root, one at a time in a fixed
 * order. If every lookup succeeds, bind wraps the views and the root in a new instance whose final
 * fields never change. If any view is absent, bind throws a NullPointerException that names the
 * first absent id, and no instance is created.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentResultsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts whatever root it receives to ConstraintLayout, so a
   * layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonFilter;

  @NonNull
  public final MaterialButton buttonSortFilter;

  @NonNull
  public final EditText editTextSearch;

  /**
   * A ConstraintLayout Group is not a container. It applies visibility and elevation changes to
   * all the views it references at once.
   */
  @NonNull
  public final Group groupNoData;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final ImageView imageViewNoResult;

  @NonNull
  public final ImageView imageViewSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView textViewFilter;

  @NonNull
  public final TextView textViewNoResults;

  @NonNull
  public final TextView textViewSortByTime;

  /**
   * Stores the views exactly as given, with no lookups or null checks. bind is the path that
   * checks each view before calling this.
   */
  public FragmentResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonFilter, @NonNull MaterialButton buttonSortFilter,
      @NonNull EditText editTextSearch, @NonNull Group groupNoData,
      @NonNull ImageView imageViewFilter, @NonNull ImageView imageViewNoResult,
      @NonNull ImageView imageViewSort, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView textViewFilter,
      @NonNull TextView textViewNoResults, @NonNull TextView textViewSortByTime) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.buttonSortFilter = buttonSortFilter;
    this.editTextSearch = editTextSearch;
    this.groupNoData = groupNoData;
    this.imageViewFilter = imageViewFilter;
    this.imageViewNoResult = imageViewNoResult;
    this.imageViewSort = imageViewSort;
    this.recyclerView = recyclerView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.textViewFilter = textViewFilter;
    this.textViewNoResults = textViewNoResults;
    this.textViewSortByTime = textViewSortByTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. The false
    // argument keeps the root unattached here, so attaching happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before its lookup, so when a lookup returns null, id still holds the id
   * that failed. findChildViewById returns its result through an unchecked generic cast, so a view
   * of the wrong type shows up as ClassCastException at the assignment, not as a missing view.
   */
  @NonNull
  public static FragmentResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonFilter;
      MaterialButton buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.buttonSortFilter;
      MaterialButton buttonSortFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonSortFilter == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.groupNoData;
      Group groupNoData = ViewBindings.findChildViewById(rootView, id);
      if (groupNoData == null) {
        break missingId;
      }

      id = R.id.imageViewFilter;
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.imageViewNoResult;
      ImageView imageViewNoResult = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoResult == null) {
        break missingId;
      }

      id = R.id.imageViewSort;
      ImageView imageViewSort = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSort == null) {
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

      id = R.id.textViewFilter;
      TextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilter == null) {
        break missingId;
      }

      id = R.id.textViewNoResults;
      TextView textViewNoResults = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoResults == null) {
        break missingId;
      }

      id = R.id.textViewSortByTime;
      TextView textViewSortByTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewSortByTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new FragmentResultsBinding((ConstraintLayout) rootView, buttonFilter, buttonSortFilter,
          editTextSearch, groupNoData, imageViewFilter, imageViewNoResult, imageViewSort,
          recyclerView, shimmerFrameLayout, textViewFilter, textViewNoResults, textViewSortByTime);
    }
    // getResourceName gives the package:type/entry form, so the message names the view rather than
    // a raw integer. For example, if every lookup up to recyclerView succeeds and recyclerView is
    // absent, the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
