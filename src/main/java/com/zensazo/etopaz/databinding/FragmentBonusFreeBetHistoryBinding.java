/*
 * Binds the free bet history list layout: a ConstraintLayout with a list, a loading shimmer, and a
 * no-data group made of an image and a message. inflate builds the tree from
 * R.layout.fragment_bonus_free_bet_history and passes its root to bind. bind resolves the five
 * children by id in a fixed order and returns the holder only when all of them are present. An
 * absent child stops the remaining lookups and ends in a NullPointerException naming its resource.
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

public final class FragmentBonusFreeBetHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to each view it
   * references, so the image and message can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupNoData;

  @NonNull
  public final ImageView imageViewNoBonuses;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Comes from the imported shimmer library and is held here like any other view; starting or
   * stopping its animation is left to the code that uses this binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView textViewNoBonuses;

  public FragmentBonusFreeBetHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupNoData, @NonNull ImageView imageViewNoBonuses,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull TextView textViewNoBonuses) {
    this.rootView = rootView;
    this.groupNoData = groupNoData;
    this.imageViewNoBonuses = imageViewNoBonuses;
    this.recyclerView = recyclerView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.textViewNoBonuses = textViewNoBonuses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusFreeBetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately below and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bonus_free_bet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusFreeBetHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The group is checked first, so when it and the list are both absent the error reports
      // groupNoData, not recyclerView.
      id = R.id.groupNoData;
      Group groupNoData = ViewBindings.findChildViewById(rootView, id);
      if (groupNoData == null) {
        break missingId;
      }

      id = R.id.imageViewNoBonuses;
      ImageView imageViewNoBonuses = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoBonuses == null) {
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

      id = R.id.textViewNoBonuses;
      TextView textViewNoBonuses = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoBonuses == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentBonusFreeBetHistoryBinding((ConstraintLayout) rootView, groupNoData,
          imageViewNoBonuses, recyclerView, shimmerFrameLayout, textViewNoBonuses);
    }
    // Example: Missing required view with ID: com.zensazo.etopaz:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
