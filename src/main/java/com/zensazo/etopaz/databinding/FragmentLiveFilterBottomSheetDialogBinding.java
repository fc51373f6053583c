/*
 * Binds the fragment_live_filter_bottom_sheet_dialog layout to typed, non-null final fields, using
 * the same twenty-three ids, in the same order, as FragmentLiveFilterBinding. inflate builds the
 * tree from that layout, attaches it to a parent if asked, and hands it to bind; bind can also be
 * called on any tree that already exists. bind finds each view, stops at the first id it cannot
 * find and throws, and otherwise passes the full set to the constructor. The two classes share no
 * code or base type beyond ViewBinding, so a change made to one is not carried over to the other.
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
 * Keeps no state other than the view references bind found; the fields are final and set once, so
 * this binding always refers to the tree it was created for.
 */
public final class FragmentLiveFilterBottomSheetDialogBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after its cast to ConstraintLayout, so bind fails on a root of
   * any other class.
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
   * This class only locates the three list views and sets no adapter or layout manager on them;
   * callers must do that before any items can appear.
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

  /**
   * Stores each argument as given with no null checks; the non-null guarantee comes from bind,
   * which calls this only after all twenty-three lookups succeed, so a direct caller carries that
   * duty instead.
   */
  public FragmentLiveFilterBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the stored root without any lookup, with the return type narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveFilterBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that parent, if given, only supplies layout params and
    // attachment stays under the flag below; a null parent is allowed here.
    View root = inflater.inflate(R.layout.fragment_live_filter_bottom_sheet_dialog, parent, false);
    // addView is called on parent directly, so a true flag with a null parent fails at this point.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if the tree lacks an id the exception is raised while root
    // may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveFilterBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    // Every failed lookup breaks out of this labelled block to one shared error path, and the only
    // normal exit is the return at its end.
    missingId: {
      // The id is stored before each search so that, on a break, it still names the view just
      // looked for, and the compiler sees id assigned on every path out of the block.
      id = R.id.buttonApply;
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

      // Worked case: if the first nine lookups succeed and this tenth one does not, id holds
      // R.id.imageViewClose at the break, and the thirteen later views are never searched for.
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

      // After this final check passes, none of the locals can be null, which is what allows the
      // constructor call to follow without further tests.
      id = R.id.viewToolbarDivider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order by position; the cast to
      // ConstraintLayout comes only after all lookups, so a root of another class that holds every
      // id throws ClassCastException here instead of the missing-view message.
      return new FragmentLiveFilterBottomSheetDialogBinding((ConstraintLayout) rootView, buttonApply,
          buttonClear, buttonsParentLinearlayout, cardViewCategoryType, cardViewCategoryTypes,
          cardViewLeagueType, cardViewLeagueTypes, cardViewSportType, cardViewSportTypes,
          imageViewClose, imageViewDropDownCategory, imageViewDropDownLeague, imageViewDropDownSport,
          linearLayoutFilterTypes, recyclerViewCategoryTypes, recyclerViewLeagueTypes,
          recyclerViewSportTypes, textViewCategoryType, textViewLeagueType, textViewSportType,
          textViewToolbarTitle, viewToolbarBackground, viewToolbarDivider);
    }
    // Converts the stored id into its package:type/entry resource name, so in the imageViewClose
    // case the message ends in id/imageViewClose; the local's name does not clash with the block
    // label because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every binding bind returns has all of its fields
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
