/*
 * Gives typed, final references to the views of the fragment_sports_filter_bottom_sheet_dialog
 * layout so callers can reach them without looking each one up. inflate builds the view tree from
 * that layout, attaches it to a parent only when asked, and passes it to bind. bind finds each of
 * 30 descendant views by ID and calls the constructor only when all of them are present; otherwise
 * it throws with the first missing ID. Callers may also call bind directly on a tree inflated
 * elsewhere. An instance keeps nothing but these references, and none of them change after
 * construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot. The
 * class is final and every field is final, so an instance stays tied to the one view tree it was
 * built from.
 */
public final class FragmentSportsFilterBottomSheetDialogBinding implements ViewBinding {
  /**
   * The same object bind received, held as its layout type; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final MaterialButton buttonClear;

  @NonNull
  public final LinearLayout buttonsParentLinearlayout;

  /**
   * Category, league, sport and time each have two separate cards, one whose name ends in Type and
   * one in Types, while half has only a Types card; every one is a separate required ID.
   */
  @NonNull
  public final MaterialCardView cardViewCategoryType;

  @NonNull
  public final MaterialCardView cardViewCategoryTypes;

  @NonNull
  public final MaterialCardView cardViewHalfTypes;

  @NonNull
  public final MaterialCardView cardViewLeagueType;

  @NonNull
  public final MaterialCardView cardViewLeagueTypes;

  @NonNull
  public final MaterialCardView cardViewSportType;

  @NonNull
  public final MaterialCardView cardViewSportTypes;

  @NonNull
  public final MaterialCardView cardViewTimeType;

  @NonNull
  public final MaterialCardView cardViewTimeTypes;

  /**
   * The close icon and the four drop-down icons are only held here; no click listener is set on
   * any of them in this class.
   */
  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewDropDownCategory;

  @NonNull
  public final ImageView imageViewDropDownLeague;

  @NonNull
  public final ImageView imageViewDropDownSport;

  @NonNull
  public final ImageView imageViewDropDownTime;

  @NonNull
  public final LinearLayout linearLayoutFilterTypes;

  /**
   * Five lists, for category, half, league, sport and time. This class sets no adapter or layout
   * manager on them, so a caller must configure them before they show anything.
   */
  @NonNull
  public final RecyclerView recyclerViewCategoryTypes;

  @NonNull
  public final RecyclerView recyclerViewHalfTypes;

  @NonNull
  public final RecyclerView recyclerViewLeagueTypes;

  @NonNull
  public final RecyclerView recyclerViewSportTypes;

  @NonNull
  public final RecyclerView recyclerViewTimeTypes;

  @NonNull
  public final TextView textViewCategoryType;

  @NonNull
  public final TextView textViewLeagueType;

  @NonNull
  public final TextView textViewSportType;

  @NonNull
  public final TextView textViewTimeType;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final View viewToolbarBackground;

  @NonNull
  public final View viewToolbarDivider;

  public FragmentSportsFilterBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonApply, @NonNull MaterialButton buttonClear,
      @NonNull LinearLayout buttonsParentLinearlayout,
      @NonNull MaterialCardView cardViewCategoryType,
      @NonNull MaterialCardView cardViewCategoryTypes,
      @NonNull MaterialCardView cardViewHalfTypes, @NonNull MaterialCardView cardViewLeagueType,
      @NonNull MaterialCardView cardViewLeagueTypes,
      @NonNull MaterialCardView cardViewSportType,
      @NonNull MaterialCardView cardViewSportTypes, @NonNull MaterialCardView cardViewTimeType,
      @NonNull MaterialCardView cardViewTimeTypes, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewDropDownCategory, @NonNull ImageView imageViewDropDownLeague,
      @NonNull ImageView imageViewDropDownSport, @NonNull ImageView imageViewDropDownTime,
      @NonNull LinearLayout linearLayoutFilterTypes,
      @NonNull RecyclerView recyclerViewCategoryTypes, @NonNull RecyclerView recyclerViewHalfTypes,
      @NonNull RecyclerView recyclerViewLeagueTypes, @NonNull RecyclerView recyclerViewSportTypes,
      @NonNull RecyclerView recyclerViewTimeTypes, @NonNull TextView textViewCategoryType,
      @NonNull TextView textViewLeagueType, @NonNull TextView textViewSportType,
      @NonNull TextView textViewTimeType, @NonNull TextView textViewToolbarTitle,
      @NonNull View viewToolbarBackground, @NonNull View viewToolbarDivider) {
    // Assignments follow parameter order. Adding a view means adding a field, a parameter, an
    // assignment, a lookup in bind and an argument in bind's constructor call, all in the same
    // order.
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonClear = buttonClear;
    this.buttonsParentLinearlayout = buttonsParentLinearlayout;
    this.cardViewCategoryType = cardViewCategoryType;
    this.cardViewCategoryTypes = cardViewCategoryTypes;
    this.cardViewHalfTypes = cardViewHalfTypes;
    this.cardViewLeagueType = cardViewLeagueType;
    this.cardViewLeagueTypes = cardViewLeagueTypes;
    this.cardViewSportType = cardViewSportType;
    this.cardViewSportTypes = cardViewSportTypes;
    this.cardViewTimeType = cardViewTimeType;
    this.cardViewTimeTypes = cardViewTimeTypes;
    this.imageViewClose = imageViewClose;
    this.imageViewDropDownCategory = imageViewDropDownCategory;
    this.imageViewDropDownLeague = imageViewDropDownLeague;
    this.imageViewDropDownSport = imageViewDropDownSport;
    this.imageViewDropDownTime = imageViewDropDownTime;
    this.linearLayoutFilterTypes = linearLayoutFilterTypes;
    this.recyclerViewCategoryTypes = recyclerViewCategoryTypes;
    this.recyclerViewHalfTypes = recyclerViewHalfTypes;
    this.recyclerViewLeagueTypes = recyclerViewLeagueTypes;
    this.recyclerViewSportTypes = recyclerViewSportTypes;
    this.recyclerViewTimeTypes = recyclerViewTimeTypes;
    this.textViewCategoryType = textViewCategoryType;
    this.textViewLeagueType = textViewLeagueType;
    this.textViewSportType = textViewSportType;
    this.textViewTimeType = textViewTimeType;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.viewToolbarBackground = viewToolbarBackground;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one call; parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static FragmentSportsFilterBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from its layout
    // attributes, but attaching is left to the next step so that bind always receives the inflated
    // root itself.
    View root = inflater.inflate(R.layout.fragment_sports_filter_bottom_sheet_dialog, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException. The root is added before bind runs, so if a view is then missing, the
    // exception leaves the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result is bound to the root that was just inflated, not to parent.
    return bind(root);
  }

  /**
   * Needs a root that is a ConstraintLayout; any other type throws ClassCastException at the final
   * cast, which runs only after all 30 lookups succeed. Every lookup searches beneath rootView.
   */
  @NonNull
  public static FragmentSportsFilterBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this labeled block and skips the return, so control falls through to the
    // throw with id still holding the ID that failed.
    missingId: {
      // id is reassigned before each lookup, so the order of the lookups decides what is reported.
      // For example, if buttonApply is found but buttonClear is missing, id equals
      // R.id.buttonClear at the break, and the message names that view even if later views are
      // missing too.
      id = R.id.buttonApply;
      // findChildViewById is generic, and its return type is inferred from this variable. If the
      // element with this ID is not a MaterialButton, the assignment's implicit cast throws
      // ClassCastException instead of returning null.
      MaterialButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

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

      id = R.id.cardViewHalfTypes;
      MaterialCardView cardViewHalfTypes = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHalfTypes == null) {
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

      id = R.id.cardViewTimeType;
      MaterialCardView cardViewTimeType = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTimeType == null) {
        break missingId;
      }

      id = R.id.cardViewTimeTypes;
      MaterialCardView cardViewTimeTypes = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTimeTypes == null) {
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

      id = R.id.imageViewDropDownTime;
      ImageView imageViewDropDownTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDropDownTime == null) {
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

      id = R.id.recyclerViewHalfTypes;
      RecyclerView recyclerViewHalfTypes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHalfTypes == null) {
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

      id = R.id.recyclerViewTimeTypes;
      RecyclerView recyclerViewTimeTypes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTimeTypes == null) {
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

      id = R.id.textViewTimeType;
      TextView textViewTimeType = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeType == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this ID passes the lookup; only a missing ID
      // stops it.
      id = R.id.viewToolbarBackground;
      View viewToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarBackground == null) {
        break missingId;
      }

      id = R.id.viewToolbarDivider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Nine of them are MaterialCardView
      // and five are RecyclerView, so swapping two of the same type still compiles but binds the
      // wrong views.
      return new FragmentSportsFilterBottomSheetDialogBinding((ConstraintLayout) rootView,
          buttonApply, buttonClear, buttonsParentLinearlayout, cardViewCategoryType,
          cardViewCategoryTypes, cardViewHalfTypes, cardViewLeagueType, cardViewLeagueTypes,
          cardViewSportType, cardViewSportTypes, cardViewTimeType, cardViewTimeTypes,
          imageViewClose, imageViewDropDownCategory, imageViewDropDownLeague,
          imageViewDropDownSport, imageViewDropDownTime, linearLayoutFilterTypes,
          recyclerViewCategoryTypes, recyclerViewHalfTypes, recyclerViewLeagueTypes,
          recyclerViewSportTypes, recyclerViewTimeTypes, textViewCategoryType, textViewLeagueType,
          textViewSportType, textViewTimeType, textViewToolbarTitle, viewToolbarBackground,
          viewToolbarDivider);
    }
    // Turns the numeric ID into its resource name, in the "package:id/name" form such as
    // "com.zensazo.etopaz:id/buttonApply", so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
