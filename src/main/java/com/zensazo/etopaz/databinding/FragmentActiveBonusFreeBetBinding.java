/*
 * Provides typed references for the active-bonus and free-bet list layout: a RecyclerView, a
 * ShimmerFrameLayout, and an empty-state image and text grouped by a ConstraintLayout Group.
 * inflate creates R.layout.fragment_active_bonus_free_bet and bind resolves the five required
 * children in order before calling the constructor. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentActiveBonusFreeBetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies the same visibility to every view it
   * references at once.
   */
  @NonNull
  public final Group groupNoData;

  @NonNull
  public final ImageView imageViewNoBonuses;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ShimmerFrameLayout from the Shimmer library draws an animated shimmer over its children when
   * started.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView textViewNoBonuses;

  public FragmentActiveBonusFreeBetBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentActiveBonusFreeBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The view is attached by
    // the explicit addView only when attachToParent is true, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_active_bonus_free_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveBonusFreeBetBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block carries the failing id to the throw below; only when all
    // five lookups succeed does control reach the return.
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being searched for, which is
      // what the error message reports.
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

      // The cast requires the root to be a ConstraintLayout. Arguments must follow the
      // constructor's parameter order.
      return new FragmentActiveBonusFreeBetBinding((ConstraintLayout) rootView, groupNoData,
          imageViewNoBonuses, recyclerView, shimmerFrameLayout, textViewNoBonuses);
    }
    // For example, if recyclerView is absent while groupNoData and imageViewNoBonuses were found,
    // id holds R.id.recyclerView and the message carries a name of the form
    // package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
