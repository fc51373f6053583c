/*
 * Binds the fragment_contact_us_bottom_sheet layout: a close button, a RecyclerView and two text
 * views under a ConstraintLayout root. inflate builds the layout and hands its root to bind. bind
 * finds each child by id and either returns a complete binding or throws, naming the first id it
 * could not find.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentContactUsBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  /**
   * The RecyclerView is bound as it is; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView recyclerViewOptions;

  @NonNull
  public final TextView textViewContactUs;

  @NonNull
  public final TextView textViewContactUsDescription;

  public FragmentContactUsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull RecyclerView recyclerViewOptions,
      @NonNull TextView textViewContactUs, @NonNull TextView textViewContactUsDescription) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.recyclerViewOptions = recyclerViewOptions;
    this.textViewContactUs = textViewContactUs;
    this.textViewContactUsDescription = textViewContactUsDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the layout root rather than parent, and the
    // parent only supplies layout params. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_contact_us_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is buttonClose, recyclerViewOptions, textViewContactUs, then
      // textViewContactUsDescription. If the first two are both missing, the message names
      // buttonClose.
      id = R.id.buttonClose;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.recyclerViewOptions;
      RecyclerView recyclerViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOptions == null) {
        break missingId;
      }

      id = R.id.textViewContactUs;
      TextView textViewContactUs = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactUs == null) {
        break missingId;
      }

      id = R.id.textViewContactUsDescription;
      TextView textViewContactUsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactUsDescription == null) {
        break missingId;
      }

      // The cast happens only after all four children are found, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentContactUsBottomSheetBinding((ConstraintLayout) rootView, buttonClose,
          recyclerViewOptions, textViewContactUs, textViewContactUsDescription);
    }
    // Resolves id to its resource name, so the exception text identifies the view by name rather
    // than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
