/*
 * Binds a choose-option bottom sheet layout: a ConstraintLayout with two material buttons around a
 * RecyclerView. inflate builds the tree from R.layout.fragment_choose_option_bottom_sheet and
 * passes its root to bind. bind finds the three children by id in a fixed order and returns the
 * holder, or throws a NullPointerException naming the first one absent.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentChooseOptionBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonFirst;

  @NonNull
  public final MaterialButton buttonLast;

  /**
   * The list is held here without an adapter or layout manager; the code using this binding sets
   * those.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentChooseOptionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonFirst, @NonNull MaterialButton buttonLast,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonLast = buttonLast;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. The real attach is the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_option_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseOptionBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // R.id.buttonFirst is shared with the cashout dialog, where it is a ComposeView. Here it
      // must be a MaterialButton, or the assignment fails with ClassCastException.
      id = R.id.buttonFirst;
      MaterialButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.buttonLast;
      MaterialButton buttonLast = ViewBindings.findChildViewById(rootView, id);
      if (buttonLast == null) {
        break missingId;
      }

      // R.id.recyclerView is also used by the free bet history layout. Because the search is
      // limited to this root, only this sheet's list is found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentChooseOptionBottomSheetBinding((ConstraintLayout) rootView, buttonFirst,
          buttonLast, recyclerView);
    }
    // If only buttonLast is absent, the first lookup succeeds and id is left at R.id.buttonLast,
    // so the message reads Missing required view with ID: com.zensazo.etopaz:id/buttonLast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
