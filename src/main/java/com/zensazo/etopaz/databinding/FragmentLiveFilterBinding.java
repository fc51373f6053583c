/*
 * Exposes the views of the fragment_live_filter layout as typed, non-null final fields, so callers
 * need no lookups of their own. An instance comes either from inflate, which builds the view tree
 * from that layout and then hands it to bind, or from bind applied to a tree that already exists.
 * bind looks up twenty-three child ids in a fixed order and passes the views it finds, with the
 * root, to the constructor. A tree that lacks any of those ids makes bind throw rather than return
 * a partly filled binding.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds one reference per id that bind looks up, all final, so an instance stays tied to the one
 * view tree it was built from; inflating again gives a new instance rather than updating this one.
 */
public final class FragmentLiveFilterBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that class; getRoot
   * returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final MaterialButton buttonClear;

  @NonNull
  public final LinearLayout buttonsParentLinearlayout;

  @NonNull
  public final MaterialCardView cardViewCategoryType;

  @NonNull
  public final MaterialCardView cardViewCategoryTypes;

  @NonNull
  public final MaterialCardView cardViewLeagueType;

  @NonNull
  public final MaterialCardView cardViewLeagueTypes;

  @NonNull
  public final MaterialCardView cardViewSportType;

  @NonNull
  public final MaterialCardView cardViewSportTypes;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewDropDownCategory;

  @NonNull
  public final ImageView imageViewDropDownLeague;

  @NonNull
  public final ImageView imageViewDropDownSport;

  @NonNull
  public final LinearLayout linearLayoutFilterTypes;

  /**
   * The list views, like the other fields, are only found here; nothing in this class sets an
   * adapter or layout manager on them, so the caller has to configure them.
   */
  @NonNull
  public final RecyclerView recyclerViewCategoryTypes;

  @NonNull
  public final RecyclerView recyclerViewLeagueTypes;

  @NonNull
  public final RecyclerView recyclerViewSportTypes;

  @NonNull
  public final TextView textViewCategoryType;

  @NonNull
  public final TextView textViewLeagueType;

  @NonNull
  public final TextView textViewSportType;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final View viewToolbarBackground;

  @NonNull
  public final View viewToolbarDivider;

  public FragmentLiveFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonApply, @NonNull MaterialButton buttonClear,
      @NonNull LinearLayout buttonsParentLinearlayout,
      @NonNull MaterialCardView cardViewCategoryType,
      @NonNull MaterialCardView cardViewCategoryTypes,
      @NonNull MaterialCardView cardViewLeagueType,
      @NonNull MaterialCardView cardViewLeagueTypes,
      @NonNull MaterialCardView cardViewSportType,
      @NonNull MaterialCardView cardViewSportTypes, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewDropDownCategory, @NonNull ImageView imageViewDropDownLeague,
      @NonNull ImageView imageViewDropDownSport, @NonNull LinearLayout linearLayoutFilterTypes,
      @NonNull RecyclerView recyclerViewCategoryTypes,
      @NonNull RecyclerView recyclerViewLeagueTypes,
      @NonNull RecyclerView recyclerViewSportTypes, @NonNull TextView textViewCategoryType,
      @NonNull TextView textViewLeagueType, @NonNull TextView textViewSportType,
      @NonNull TextView textViewToolbarTitle, @NonNull View viewToolbarBackground,
      @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonClear = buttonClear;
    this.buttonsParentLinearlayout = buttonsParentLinearlayout;
    this.cardViewCategoryType = cardViewCategoryType;
    this.cardViewCategoryTypes = cardViewCategoryTypes;
    this.cardViewLeagueType = cardViewLeagueType;
    this.cardViewLeagueTypes = cardViewLeagueTypes;
    this.cardViewSportType = cardViewSportType;
    this.cardViewSportTypes = cardViewSportTypes;
    this.imageViewClose = imageViewClose;
    this.imageViewDropDownCategory = imageViewDropDownCategory;
    this.imageViewDropDownLeague = imageViewDropDownLeague;
    this.imageViewDropDownSport = imageViewDropDownSport;
    this.linearLayoutFilterTypes = linearLayoutFilterTypes;
    this.recyclerViewCategoryTypes = recyclerViewCategoryTypes;
    this.recyclerViewLeagueTypes = recyclerViewLeagueTypes;
    this.recyclerViewSportTypes = recyclerViewSportTypes;
    this.textViewCategoryType = textViewCategoryType;
    this.textViewLeagueType = textViewLeagueType;
    this.textViewSportType = textViewSportType;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.viewToolbarBackground = viewToolbarBackground;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build layout params for the root while
    // leaving attachment to the next step; with a null parent no such params are produced.
    View root = inflater.inflate(R.layout.fragment_live_filter, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing id throws when root may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveFilterBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    // The labelled block lets each failed lookup jump with break to the one error path below the
    // block, so twenty-three checks share a single throw.
    missingId: {
      // Each step stores its id before searching, which keeps id definitely assigned at every
      // break and makes it name the view that was not found.
      id = R.id.buttonApply;
      MaterialButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if buttonApply is found but buttonClear is not, the block
      // is left with id equal to R.id.buttonClear and none of the later ids is searched.
      id = R.id.buttonClear;
      MaterialButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonsParentLinearlayout;
      LinearLayout buttonsParentLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsParentLinearlayout == null) {
        break missingId;
      }

      id = R.id.cardViewCategoryType;
      MaterialCardView cardViewCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCategoryType == null) {
        break missingId;
      }

      id = R.id.cardViewCategoryTypes;
      MaterialCardView cardViewCategoryTypes = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCategoryTypes == null) {
        break missingId;
      }

      id = R.id.cardViewLeagueType;
      MaterialCardView cardViewLeagueType = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLeagueType == null) {
        break missingId;
      }

      id = R.id.cardViewLeagueTypes;
      MaterialCardView cardViewLeagueTypes = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLeagueTypes == null) {
        break missingId;
      }

      id = R.id.cardViewSportType;
      MaterialCardView cardViewSportType = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSportType == null) {
        break missingId;
      }

      id = R.id.cardViewSportTypes;
      MaterialCardView cardViewSportTypes = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSportTypes == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewDropDownCategory;
      ImageView imageViewDropDownCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDropDownCategory == null) {
        break missingId;
      }

      id = R.id.imageViewDropDownLeague;
      ImageView imageViewDropDownLeague = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDropDownLeague == null) {
        break missingId;
      }

      id = R.id.imageViewDropDownSport;
      ImageView imageViewDropDownSport = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDropDownSport == null) {
        break missingId;
      }

      id = R.id.linearLayoutFilterTypes;
      LinearLayout linearLayoutFilterTypes = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFilterTypes == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategoryTypes;
      RecyclerView recyclerViewCategoryTypes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategoryTypes == null) {
        break missingId;
      }

      id = R.id.recyclerViewLeagueTypes;
      RecyclerView recyclerViewLeagueTypes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeagueTypes == null) {
        break missingId;
      }

      id = R.id.recyclerViewSportTypes;
      RecyclerView recyclerViewSportTypes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSportTypes == null) {
        break missingId;
      }

      id = R.id.textViewCategoryType;
      TextView textViewCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryType == null) {
        break missingId;
      }

      id = R.id.textViewLeagueType;
      TextView textViewLeagueType = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeagueType == null) {
        break missingId;
      }

      id = R.id.textViewSportType;
      TextView textViewSportType = ViewBindings.findChildViewById(rootView, id);
      if (textViewSportType == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbarBackground;
      View viewToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarBackground == null) {
        break missingId;
      }

      // Last lookup; once it succeeds every local is non-null, so the constructor call below is
      // reached only with a complete set of views.
      id = R.id.viewToolbarDivider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another class that holds every
      // id fails here with ClassCastException, not with the missing-view message. Arguments are
      // positional, so a new view needs a field, a parameter and a lookup in matching positions.
      return new FragmentLiveFilterBinding((ConstraintLayout) rootView, buttonApply, buttonClear,
          buttonsParentLinearlayout, cardViewCategoryType, cardViewCategoryTypes,
          cardViewLeagueType, cardViewLeagueTypes, cardViewSportType, cardViewSportTypes,
          imageViewClose, imageViewDropDownCategory, imageViewDropDownLeague, imageViewDropDownSport,
          linearLayoutFilterTypes, recyclerViewCategoryTypes, recyclerViewLeagueTypes,
          recyclerViewSportTypes, textViewCategoryType, textViewLeagueType, textViewSportType,
          textViewToolbarTitle, viewToolbarBackground, viewToolbarDivider);
    }
    // Turns the numeric id into its resource name in the package:type/entry form, so the message
    // in the buttonClear case above ends in id/buttonClear. The local may share the block label's
    // name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result true on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
