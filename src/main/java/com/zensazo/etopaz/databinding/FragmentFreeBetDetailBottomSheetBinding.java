/*
 * Binds the fragment_free_bet_detail_bottom_sheet layout: inflate creates the view tree, and bind
 * looks up a close button, a NestedScrollView and a TextView by id before building the holder.
 * Lookups run in that order, and the first id not found is reported in a NullPointerException. A
 * root that is not a ConstraintLayout fails at the cast after all three children are found.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentFreeBetDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final NestedScrollView scrollViewDescription;

  @NonNull
  public final TextView textViewDescription;

  public FragmentFreeBetDetailBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull NestedScrollView scrollViewDescription,
      @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.scrollViewDescription = scrollViewDescription;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeBetDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that any requested attach happens through addView below;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_free_bet_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeBetDetailBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // For example, if buttonClose is found but scrollViewDescription is not, the break leaves id
    // at R.id.scrollViewDescription and textViewDescription is never searched.
    missingId: {
      id = R.id.buttonClose;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.scrollViewDescription;
      NestedScrollView scrollViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      return new FragmentFreeBetDetailBottomSheetBinding((ConstraintLayout) rootView, buttonClose,
          scrollViewDescription, textViewDescription);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
