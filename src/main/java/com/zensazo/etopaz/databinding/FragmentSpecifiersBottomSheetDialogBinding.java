/*
 * Binds the specifiers bottom-sheet dialog layout, whose single required child is a ComposeView
 * for Compose content. inflate builds R.layout.fragment_specifiers_bottom_sheet_dialog and hands
 * its root to bind. bind finds that child and returns the binding, or throws a
 * NullPointerException naming the missing id.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;

public final class FragmentSpecifiersBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView specifiersComposeView;

  public FragmentSpecifiersBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView specifiersComposeView) {
    this.rootView = rootView;
    this.specifiersComposeView = specifiersComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecifiersBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. The false argument keeps the root detached until the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_specifiers_bottom_sheet_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecifiersBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.specifiersComposeView;
      ComposeView specifiersComposeView = ViewBindings.findChildViewById(rootView, id);
      if (specifiersComposeView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentSpecifiersBottomSheetDialogBinding((ConstraintLayout) rootView,
          specifiersComposeView);
    }
    // getResourceName gives the package:type/entry name, so the message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
