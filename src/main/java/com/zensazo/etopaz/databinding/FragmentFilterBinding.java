/*
 * Gives typed access to the views of the fragment_filter layout. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up twenty-eight child views by id in a fixed
 * order and, only if every one is found, hands them with the root to the constructor, whose final
 * fields keep them. The first id not found stops the lookup and becomes an exception naming that
 * id.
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
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was made from; a new tree needs a new binding.
 */
public final class FragmentFilterBinding implements ViewBinding {
  /**
   * The root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a
   * layout with any other root type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final MaterialButton buttonClear;

  /**
   * The cards come in pairs per filter, in the order category, half, league, sport and time: one
   * singular-named card and one plural-named card each. Every filter also has one drop-down image,
   * one RecyclerView and one TextView further down.
   */
  @NonNull
  public final MaterialCardView cardViewCategoryType;

  @NonNull
  public final MaterialCardView cardViewCategoryTypes;

  @NonNull
  public final MaterialCardView cardViewHalfType;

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
   * One drop-down image per filter, in the same category, half, league, sport and time order used
   * by the cards.
   */
  @NonNull
  public final ImageView imageViewDropDownCategory;

  @NonNull
  public final ImageView imageViewDropDownHalf;

  @NonNull
  public final ImageView imageViewDropDownLeague;

  @NonNull
  public final ImageView imageViewDropDownSport;

  @NonNull
  public final ImageView imageViewDropDownTime;

  @NonNull
  public final LinearLayout linearLayoutFilterTypes;

  /**
   * The binding only holds these lists; adapters and layout managers must be set by the caller
   * before they show any rows.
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
  public final TextView textViewHalfType;

  @NonNull
  public final TextView textViewLeagueType;

  @NonNull
  public final TextView textViewSportType;

  @NonNull
  public final TextView textViewTimeType;

  public FragmentFilterBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonApply,
      @NonNull MaterialButton buttonClear, @NonNull MaterialCardView cardViewCategoryType,
      @NonNull MaterialCardView cardViewCategoryTypes, @NonNull MaterialCardView cardViewHalfType,
      @NonNull MaterialCardView cardViewHalfTypes, @NonNull MaterialCardView cardViewLeagueType,
      @NonNull MaterialCardView cardViewLeagueTypes, @NonNull MaterialCardView cardViewSportType,
      @NonNull MaterialCardView cardViewSportTypes, @NonNull MaterialCardView cardViewTimeType,
      @NonNull MaterialCardView cardViewTimeTypes, @NonNull ImageView imageViewDropDownCategory,
      @NonNull ImageView imageViewDropDownHalf, @NonNull ImageView imageViewDropDownLeague,
      @NonNull ImageView imageViewDropDownSport, @NonNull ImageView imageViewDropDownTime,
      @NonNull LinearLayout linearLayoutFilterTypes, @NonNull RecyclerView recyclerViewCategoryTypes,
      @NonNull RecyclerView recyclerViewHalfTypes, @NonNull RecyclerView recyclerViewLeagueTypes,
      @NonNull RecyclerView recyclerViewSportTypes, @NonNull RecyclerView recyclerViewTimeTypes,
      @NonNull TextView textViewCategoryType, @NonNull TextView textViewHalfType,
      @NonNull TextView textViewLeagueType, @NonNull TextView textViewSportType,
      @NonNull TextView textViewTimeType) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonClear = buttonClear;
    this.cardViewCategoryType = cardViewCategoryType;
    this.cardViewCategoryTypes = cardViewCategoryTypes;
    this.cardViewHalfType = cardViewHalfType;
    this.cardViewHalfTypes = cardViewHalfTypes;
    this.cardViewLeagueType = cardViewLeagueType;
    this.cardViewLeagueTypes = cardViewLeagueTypes;
    this.cardViewSportType = cardViewSportType;
    this.cardViewSportTypes = cardViewSportTypes;
    this.cardViewTimeType = cardViewTimeType;
    this.cardViewTimeTypes = cardViewTimeTypes;
    this.imageViewDropDownCategory = imageViewDropDownCategory;
    this.imageViewDropDownHalf = imageViewDropDownHalf;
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
    this.textViewHalfType = textViewHalfType;
    this.textViewLeagueType = textViewLeagueType;
    this.textViewSportType = textViewSportType;
    this.textViewTimeType = textViewTimeType;
  }

  /**
   * Returns the root stored at construction, narrowed from the View that ViewBinding declares to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build the root's layout
    // params from parent, while the attach itself is decided on the next lines.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    // When attachToParent is true, the root is added as the last child of parent, so parent must
    // then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and whose descendants carry all
   * twenty-eight ids; it does no inflating of its own.
   */
  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Each step sets id before its lookup so that, on a break, id still names the view just
    // searched for. For example, if buttonApply and buttonClear are found but cardViewCategoryType
    // is not, id holds R.id.cardViewCategoryType when control reaches the error.
    missingId: {
      id = R.id.buttonApply;
      // The result of findChildViewById is generically typed, so this assignment casts it. A view
      // with this id but another class fails with ClassCastException rather than the missing-view
      // error.
      MaterialButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      MaterialButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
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

      id = R.id.cardViewHalfType;
      MaterialCardView cardViewHalfType = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHalfType == null) {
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

      id = R.id.imageViewDropDownCategory;
      ImageView imageViewDropDownCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDropDownCategory == null) {
        break missingId;
      }

      id = R.id.imageViewDropDownHalf;
      ImageView imageViewDropDownHalf = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDropDownHalf == null) {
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

      // Lookups run in constructor parameter order, so the id reported is the earliest missing one
      // in that order, even when later ids are also absent.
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

      id = R.id.textViewHalfType;
      TextView textViewHalfType = ViewBindings.findChildViewById(rootView, id);
      if (textViewHalfType == null) {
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

      // Reached only when all twenty-eight lookups succeeded. The root is cast to ConstraintLayout
      // only here, so a root of another type throws ClassCastException after every child was
      // already found.
      return new FragmentFilterBinding((ConstraintLayout) rootView, buttonApply, buttonClear,
          cardViewCategoryType, cardViewCategoryTypes, cardViewHalfType, cardViewHalfTypes,
          cardViewLeagueType, cardViewLeagueTypes, cardViewSportType, cardViewSportTypes,
          cardViewTimeType, cardViewTimeTypes, imageViewDropDownCategory, imageViewDropDownHalf,
          imageViewDropDownLeague, imageViewDropDownSport, imageViewDropDownTime,
          linearLayoutFilterTypes, recyclerViewCategoryTypes, recyclerViewHalfTypes,
          recyclerViewLeagueTypes, recyclerViewSportTypes, recyclerViewTimeTypes,
          textViewCategoryType, textViewHalfType, textViewLeagueType, textViewSportType,
          textViewTimeType);
    }
    // getResourceName turns the numeric id left by the break into its full resource name for the
    // message, such as one ending in id/buttonApply. It throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
