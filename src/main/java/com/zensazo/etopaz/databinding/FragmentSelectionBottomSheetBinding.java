/*
 * Binds the selection bottom-sheet layout: a title text view, a close icon, a search field and a
 * RecyclerView, all under a ConstraintLayout root. inflate builds
 * R.layout.fragment_selection_bottom_sheet and passes the root to bind. bind checks the four
 * children in field order and returns a binding holding all of them, or throws a
 * NullPointerException naming the first missing id. The constructor itself performs no lookups or
 * checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;

public final class FragmentSelectionBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final RecyclerView recyclerViewSelections;

  @NonNull
  public final TextView textViewTitle;

  public FragmentSelectionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextSearch, @NonNull ImageView imageViewClose,
      @NonNull RecyclerView recyclerViewSelections, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.imageViewClose = imageViewClose;
    this.recyclerViewSelections = recyclerViewSelections;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. The false argument defers attaching to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_selection_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order matters only for the error. If both editTextSearch and textViewTitle are missing,
   * the message names editTextSearch, because it is checked first and the block is left at once.
   */
  @NonNull
  public static FragmentSelectionBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.recyclerViewSelections;
      RecyclerView recyclerViewSelections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelections == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The unchecked cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentSelectionBottomSheetBinding((ConstraintLayout) rootView, editTextSearch,
          imageViewClose, recyclerViewSelections, textViewTitle);
    }
    // The full package:type/entry name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
