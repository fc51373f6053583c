/*
 * Holds typed references to the views of the fragment_live layout, so callers reach them as fields
 * instead of looking them up by id. inflate builds the layout from R.layout.fragment_live,
 * optionally adds it to a parent, and hands the new root to bind. bind searches for each required
 * child by id in field order, then either builds the binding or throws, naming the first id it
 * could not find. The instance holds only final references set once in the constructor, and every
 * field is non-null when the binding comes from bind.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentLiveBinding implements ViewBinding {
  /**
   * The layout's root; bind gets it by casting the view it is given, so that view must be a
   * ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBackgroundMyBets;

  @NonNull
  public final MaterialButton buttonFilter;

  @NonNull
  public final MaterialButton buttonSortFilter;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to each view the group references,
   * so this and the other Group fields switch whole sections on or off rather than drawing
   * anything themselves.
   */
  @NonNull
  public final Group constraintNoInternetItems;

  @NonNull
  public final Group constraintNoItems;

  @NonNull
  public final Group filtersGroup;

  @NonNull
  public final Group groupShimmer;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final ImageView imageViewOpen;

  @NonNull
  public final ImageView imageViewSort;

  @NonNull
  public final LinearLayout linearLayoutNoInternet;

  @NonNull
  public final LinearLayout linearLayoutNoItems;

  @NonNull
  public final LinearLayout linearLayoutShimmer;

  /**
   * ComposeView hosts Jetpack Compose content inside this View tree; nothing here sets its
   * content, so it stays empty until a caller calls setContent.
   */
  @NonNull
  public final ComposeView matchTypeComposeView;

  @NonNull
  public final Group myBetsGroup;

  /**
   * Nothing in this class attaches an adapter to this or the other RecyclerView fields; that is up
   * to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerViewBetTypes;

  @NonNull
  public final RecyclerView recyclerViewGameTypes;

  @NonNull
  public final RecyclerView recyclerViewHomeEvents;

  @NonNull
  public final LinearLayout shimmerFrameLayoutHeaderItem;

  @NonNull
  public final TextView textViewBetCount;

  @NonNull
  public final TextView textViewCoefficient;

  @NonNull
  public final TextView textViewFilter;

  @NonNull
  public final TextView textViewMyBets;

  @NonNull
  public final TextView textViewSelectedBetCount;

  @NonNull
  public final TextView textViewSortByTime;

  @NonNull
  public final ComposeView timeFilterComposeView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewCountryLeagueName;

  /**
   * Only stores the references and performs no lookup or check, so a direct caller must supply
   * non-null views itself, whereas bind passes views it has already checked.
   */
  public FragmentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBackgroundMyBets, @NonNull MaterialButton buttonFilter,
      @NonNull MaterialButton buttonSortFilter, @NonNull Group constraintNoInternetItems,
      @NonNull Group constraintNoItems, @NonNull Group filtersGroup, @NonNull Group groupShimmer,
      @NonNull ImageView imageViewFilter, @NonNull ImageView imageViewOpen,
      @NonNull ImageView imageViewSort, @NonNull LinearLayout linearLayoutNoInternet,
      @NonNull LinearLayout linearLayoutNoItems, @NonNull LinearLayout linearLayoutShimmer,
      @NonNull ComposeView matchTypeComposeView, @NonNull Group myBetsGroup,
      @NonNull RecyclerView recyclerViewBetTypes, @NonNull RecyclerView recyclerViewGameTypes,
      @NonNull RecyclerView recyclerViewHomeEvents,
      @NonNull LinearLayout shimmerFrameLayoutHeaderItem, @NonNull TextView textViewBetCount,
      @NonNull TextView textViewCoefficient, @NonNull TextView textViewFilter,
      @NonNull TextView textViewMyBets, @NonNull TextView textViewSelectedBetCount,
      @NonNull TextView textViewSortByTime, @NonNull ComposeView timeFilterComposeView,
      @NonNull View viewBackground, @NonNull View viewCountryLeagueName) {
    this.rootView = rootView;
    this.buttonBackgroundMyBets = buttonBackgroundMyBets;
    this.buttonFilter = buttonFilter;
    this.buttonSortFilter = buttonSortFilter;
    this.constraintNoInternetItems = constraintNoInternetItems;
    this.constraintNoItems = constraintNoItems;
    this.filtersGroup = filtersGroup;
    this.groupShimmer = groupShimmer;
    this.imageViewFilter = imageViewFilter;
    this.imageViewOpen = imageViewOpen;
    this.imageViewSort = imageViewSort;
    this.linearLayoutNoInternet = linearLayoutNoInternet;
    this.linearLayoutNoItems = linearLayoutNoItems;
    this.linearLayoutShimmer = linearLayoutShimmer;
    this.matchTypeComposeView = matchTypeComposeView;
    this.myBetsGroup = myBetsGroup;
    this.recyclerViewBetTypes = recyclerViewBetTypes;
    this.recyclerViewGameTypes = recyclerViewGameTypes;
    this.recyclerViewHomeEvents = recyclerViewHomeEvents;
    this.shimmerFrameLayoutHeaderItem = shimmerFrameLayoutHeaderItem;
    this.textViewBetCount = textViewBetCount;
    this.textViewCoefficient = textViewCoefficient;
    this.textViewFilter = textViewFilter;
    this.textViewMyBets = textViewMyBets;
    this.textViewSelectedBetCount = textViewSelectedBetCount;
    this.textViewSortByTime = textViewSortByTime;
    this.timeFilterComposeView = timeFilterComposeView;
    this.viewBackground = viewBackground;
    this.viewCountryLeagueName = viewCountryLeagueName;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout; this is the view a host
   * displays, for example by returning it from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // the parent, which is the view bind needs; a non-null parent still supplies layout parameters
    // for that root.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    // Attachment happens here instead of inside inflate, so passing true with a null parent fails
    // with NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes straight to bind, so a layout lacking any required id fails at inflation
    // time rather than later, when the view is used.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Lookups run in field order and each sets id before searching, so if buttonFilter and
      // textViewMyBets are both absent, the error names buttonFilter, the earlier one.
      id = R.id.buttonBackgroundMyBets;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when the id is absent; the result is cast to the declared local type, so a view of another
      // class under this id fails with ClassCastException here instead of the missing-id error.
      MaterialButton buttonBackgroundMyBets = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackgroundMyBets == null) {
        break missingId;
      }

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

      // A Group is an ordinary child view of the ConstraintLayout, so it is found and null-checked
      // exactly like the visible widgets.
      id = R.id.constraintNoInternetItems;
      Group constraintNoInternetItems = ViewBindings.findChildViewById(rootView, id);
      if (constraintNoInternetItems == null) {
        break missingId;
      }

      id = R.id.constraintNoItems;
      Group constraintNoItems = ViewBindings.findChildViewById(rootView, id);
      if (constraintNoItems == null) {
        break missingId;
      }

      id = R.id.filtersGroup;
      Group filtersGroup = ViewBindings.findChildViewById(rootView, id);
      if (filtersGroup == null) {
        break missingId;
      }

      id = R.id.groupShimmer;
      Group groupShimmer = ViewBindings.findChildViewById(rootView, id);
      if (groupShimmer == null) {
        break missingId;
      }

      id = R.id.imageViewFilter;
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.imageViewOpen;
      ImageView imageViewOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOpen == null) {
        break missingId;
      }

      id = R.id.imageViewSort;
      ImageView imageViewSort = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSort == null) {
        break missingId;
      }

      id = R.id.linearLayoutNoInternet;
      LinearLayout linearLayoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoInternet == null) {
        break missingId;
      }

      id = R.id.linearLayoutNoItems;
      LinearLayout linearLayoutNoItems = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoItems == null) {
        break missingId;
      }

      id = R.id.linearLayoutShimmer;
      LinearLayout linearLayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShimmer == null) {
        break missingId;
      }

      id = R.id.matchTypeComposeView;
      ComposeView matchTypeComposeView = ViewBindings.findChildViewById(rootView, id);
      if (matchTypeComposeView == null) {
        break missingId;
      }

      id = R.id.myBetsGroup;
      Group myBetsGroup = ViewBindings.findChildViewById(rootView, id);
      if (myBetsGroup == null) {
        break missingId;
      }

      id = R.id.recyclerViewBetTypes;
      RecyclerView recyclerViewBetTypes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBetTypes == null) {
        break missingId;
      }

      id = R.id.recyclerViewGameTypes;
      RecyclerView recyclerViewGameTypes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGameTypes == null) {
        break missingId;
      }

      id = R.id.recyclerViewHomeEvents;
      RecyclerView recyclerViewHomeEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHomeEvents == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayoutHeaderItem;
      LinearLayout shimmerFrameLayoutHeaderItem = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayoutHeaderItem == null) {
        break missingId;
      }

      id = R.id.textViewBetCount;
      TextView textViewBetCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBetCount == null) {
        break missingId;
      }

      id = R.id.textViewCoefficient;
      TextView textViewCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoefficient == null) {
        break missingId;
      }

      id = R.id.textViewFilter;
      TextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilter == null) {
        break missingId;
      }

      id = R.id.textViewMyBets;
      TextView textViewMyBets = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyBets == null) {
        break missingId;
      }

      id = R.id.textViewSelectedBetCount;
      TextView textViewSelectedBetCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedBetCount == null) {
        break missingId;
      }

      id = R.id.textViewSortByTime;
      TextView textViewSortByTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewSortByTime == null) {
        break missingId;
      }

      id = R.id.timeFilterComposeView;
      ComposeView timeFilterComposeView = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterComposeView == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Last of the 28 lookups; getting past it means every required view exists.
      id = R.id.viewCountryLeagueName;
      View viewCountryLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (viewCountryLeagueName == null) {
        break missingId;
      }

      // Reached only when all 28 views were found; the locals go to the constructor in its
      // parameter order, and this cast is where a root that is not a ConstraintLayout fails.
      return new FragmentLiveBinding((ConstraintLayout) rootView, buttonBackgroundMyBets,
          buttonFilter, buttonSortFilter, constraintNoInternetItems, constraintNoItems, filtersGroup,
          groupShimmer, imageViewFilter, imageViewOpen, imageViewSort, linearLayoutNoInternet,
          linearLayoutNoItems, linearLayoutShimmer, matchTypeComposeView, myBetsGroup,
          recyclerViewBetTypes, recyclerViewGameTypes, recyclerViewHomeEvents,
          shimmerFrameLayoutHeaderItem, textViewBetCount, textViewCoefficient, textViewFilter,
          textViewMyBets, textViewSelectedBetCount, textViewSortByTime, timeFilterComposeView,
          viewBackground, viewCountryLeagueName);
    }
    // Reached only through a break, so id still holds the first missing one; getResourceName turns
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with absent
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
