/*
 * Binds the bonus detail bottom sheet layout: a ConstraintLayout with a close button, a scroll
 * container and five text views. inflate builds the tree from
 * R.layout.fragment_bonus_detail_bottom_sheet and passes its root to bind. bind looks up the seven
 * children one at a time in a fixed order. It either returns a holder with every field set or
 * throws for the first child that is absent. Callers reach each view through the public final
 * fields, and getRoot returns the same root that was given to bind.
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
import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentBonusDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  /**
   * The description text view is looked up on its own from the root, separately from this scroll
   * container, so both lookups succeed however the two are nested.
   */
  @NonNull
  public final NestedScrollView scrollViewDescription;

  @NonNull
  public final TextView textViewBonusType;

  @NonNull
  public final TextView textViewCreditedAt;

  @NonNull
  public final TextView textViewCreditedDate;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTypeText;

  /**
   * Takes every view already resolved and does no lookups or null checks of its own. The holder is
   * only as consistent as the views handed in, and bind is the path that supplies them all from
   * one tree.
   */
  public FragmentBonusDetailBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull NestedScrollView scrollViewDescription,
      @NonNull TextView textViewBonusType, @NonNull TextView textViewCreditedAt,
      @NonNull TextView textViewCreditedDate, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTypeText) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.scrollViewDescription = scrollViewDescription;
    this.textViewBonusType = textViewBonusType;
    this.textViewCreditedAt = textViewCreditedAt;
    this.textViewCreditedDate = textViewCreditedDate;
    this.textViewDescription = textViewDescription;
    this.textViewTypeText = textViewTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params for the root. The explicit
    // addView below is the only attach, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_bonus_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusDetailBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest
      // one. For example, if both buttonClose and scrollViewDescription are absent, only
      // buttonClose is reported.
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

      id = R.id.textViewBonusType;
      TextView textViewBonusType = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusType == null) {
        break missingId;
      }

      id = R.id.textViewCreditedAt;
      TextView textViewCreditedAt = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreditedAt == null) {
        break missingId;
      }

      id = R.id.textViewCreditedDate;
      TextView textViewCreditedDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreditedDate == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTypeText;
      TextView textViewTypeText = ViewBindings.findChildViewById(rootView, id);
      if (textViewTypeText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentBonusDetailBottomSheetBinding((ConstraintLayout) rootView, buttonClose,
          scrollViewDescription, textViewBonusType, textViewCreditedAt, textViewCreditedDate,
          textViewDescription, textViewTypeText);
    }
    // getResourceName gives package:type/entry, e.g. com.zensazo.etopaz:id/textViewCreditedDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
