/*
 * Binds the promotion list layout inflated from R.layout.fragment_promotion_list. It exposes the
 * list, a shimmer placeholder and the views shown when there are no promotions. inflate hands the
 * new root to bind, which requires all six child ids to be present and throws naming the first one
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentPromotionListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, whose visibility applies to every view it references in the layout.
   * It is not drawn itself, yet bind requires it like the others.
   */
  @NonNull
  public final Group groupNoData;

  @NonNull
  public final ImageView imageViewNoPromotions;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ShimmerFrameLayout comes from the Facebook shimmer library. bind requires it to exist in the
   * layout but neither starts nor stops its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView textViewNoPromotions;

  @NonNull
  public final TextView textViewNoPromotionsDescription;

  public FragmentPromotionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupNoData, @NonNull ImageView imageViewNoPromotions,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull TextView textViewNoPromotions, @NonNull TextView textViewNoPromotionsDescription) {
    // No view is checked here; the non-null guarantee comes only from bind.
    this.rootView = rootView;
    this.groupNoData = groupNoData;
    this.imageViewNoPromotions = imageViewNoPromotions;
    this.recyclerView = recyclerView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.textViewNoPromotions = textViewNoPromotions;
    this.textViewNoPromotionsDescription = textViewNoPromotionsDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields the layout root itself plus
    // parent-based layout params. A true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_promotion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the missing view. Example:
      // a layout lacking only recyclerView breaks on the third check with id equal to
      // R.id.recyclerView.
      id = R.id.groupNoData;
      Group groupNoData = ViewBindings.findChildViewById(rootView, id);
      if (groupNoData == null) {
        break missingId;
      }

      id = R.id.imageViewNoPromotions;
      ImageView imageViewNoPromotions = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoPromotions == null) {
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

      id = R.id.textViewNoPromotions;
      TextView textViewNoPromotions = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoPromotions == null) {
        break missingId;
      }

      id = R.id.textViewNoPromotionsDescription;
      TextView textViewNoPromotionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoPromotionsDescription == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast requires a ConstraintLayout root.
      return new FragmentPromotionListBinding((ConstraintLayout) rootView, groupNoData,
          imageViewNoPromotions, recyclerView, shimmerFrameLayout, textViewNoPromotions,
          textViewNoPromotionsDescription);
    }
    // Turns the last id tried into its package:type/name string so the exception message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
