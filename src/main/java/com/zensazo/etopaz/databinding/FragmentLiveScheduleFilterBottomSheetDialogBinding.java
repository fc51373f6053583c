/*
 * Binds the live schedule filter bottom sheet layout to typed references: inflate builds the view
 * tree and hands its root to bind. bind finds a close button and seven date buttons under that
 * root and returns one holder of final fields. Each reference is resolved once at bind time, so
 * callers read the fields instead of searching the tree again, and a missing child stops binding
 * with an exception that names it.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentLiveScheduleFilterBottomSheetDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it receives to
   * this type, so that view must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  /**
   * The seven date buttons are separate fields rather than an array, so code that treats them as a
   * set has to list buttonDate1 through buttonDate7 one by one.
   */
  @NonNull
  public final MaterialButton buttonDate1;

  @NonNull
  public final MaterialButton buttonDate2;

  @NonNull
  public final MaterialButton buttonDate3;

  @NonNull
  public final MaterialButton buttonDate4;

  @NonNull
  public final MaterialButton buttonDate5;

  @NonNull
  public final MaterialButton buttonDate6;

  @NonNull
  public final MaterialButton buttonDate7;

  public FragmentLiveScheduleFilterBottomSheetDialogBinding(
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonClose,
      @NonNull MaterialButton buttonDate1, @NonNull MaterialButton buttonDate2,
      @NonNull MaterialButton buttonDate3, @NonNull MaterialButton buttonDate4,
      @NonNull MaterialButton buttonDate5, @NonNull MaterialButton buttonDate6,
      @NonNull MaterialButton buttonDate7) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDate1 = buttonDate1;
    this.buttonDate2 = buttonDate2;
    this.buttonDate3 = buttonDate3;
    this.buttonDate4 = buttonDate4;
    this.buttonDate5 = buttonDate5;
    this.buttonDate6 = buttonDate6;
    this.buttonDate7 = buttonDate7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveScheduleFilterBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout parameters, and it makes inflate return the
    // layout's own root rather than parent, which is the view bind needs; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_live_schedule_filter_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveScheduleFilterBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id still holding the lookup that failed and skips the return;
    // if buttonClose and buttonDate1 to buttonDate3 are found but buttonDate4 is not, id stays
    // R.id.buttonDate4 and buttonDate5 to buttonDate7 are never searched.
    missingId: {
      id = R.id.buttonClose;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonDate1;
      MaterialButton buttonDate1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDate1 == null) {
        break missingId;
      }

      id = R.id.buttonDate2;
      MaterialButton buttonDate2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDate2 == null) {
        break missingId;
      }

      id = R.id.buttonDate3;
      MaterialButton buttonDate3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDate3 == null) {
        break missingId;
      }

      id = R.id.buttonDate4;
      MaterialButton buttonDate4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDate4 == null) {
        break missingId;
      }

      id = R.id.buttonDate5;
      MaterialButton buttonDate5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDate5 == null) {
        break missingId;
      }

      id = R.id.buttonDate6;
      MaterialButton buttonDate6 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDate6 == null) {
        break missingId;
      }

      id = R.id.buttonDate7;
      MaterialButton buttonDate7 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDate7 == null) {
        break missingId;
      }

      return new FragmentLiveScheduleFilterBottomSheetDialogBinding((ConstraintLayout) rootView,
          buttonClose, buttonDate1, buttonDate2, buttonDate3, buttonDate4, buttonDate5, buttonDate6,
          buttonDate7);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception text
    // names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
