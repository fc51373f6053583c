/*
 * Binds the live sort bottom sheet layout: inflate creates the view tree and passes its root to
 * bind. bind finds three sort buttons and a close button under that root and packs them with the
 * root into one holder of final fields. The lookups run in a fixed order and stop at the first
 * child that is absent, which is then reported in a NullPointerException.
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

public final class FragmentLiveSortBottomSheetDialogBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the root view to this type without checking.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonByLeauge;

  @NonNull
  public final MaterialButton buttonByMBN;

  @NonNull
  public final MaterialButton buttonByTime;

  @NonNull
  public final MaterialButton buttonClose;

  public FragmentLiveSortBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonByLeauge, @NonNull MaterialButton buttonByMBN,
      @NonNull MaterialButton buttonByTime, @NonNull MaterialButton buttonClose) {
    this.rootView = rootView;
    this.buttonByLeauge = buttonByLeauge;
    this.buttonByMBN = buttonByMBN;
    this.buttonByTime = buttonByTime;
    this.buttonClose = buttonClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSortBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root itself; the optional addView then
    // attaches it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_sort_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveSortBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed check breaks out here with id left at the missing view; with buttonByLeauge and
    // buttonByMBN present but buttonByTime absent, the message names buttonByTime and buttonClose
    // is never searched.
    missingId: {
      id = R.id.buttonByLeauge;
      MaterialButton buttonByLeauge = ViewBindings.findChildViewById(rootView, id);
      if (buttonByLeauge == null) {
        break missingId;
      }

      id = R.id.buttonByMBN;
      MaterialButton buttonByMBN = ViewBindings.findChildViewById(rootView, id);
      if (buttonByMBN == null) {
        break missingId;
      }

      id = R.id.buttonByTime;
      MaterialButton buttonByTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonByTime == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      return new FragmentLiveSortBottomSheetDialogBinding((ConstraintLayout) rootView,
          buttonByLeauge, buttonByMBN, buttonByTime, buttonClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
