/*
 * Binds the fragment_edit_passcode layout's five required child views to final fields under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which looks up each id
 * below the root in order. If an id is absent, bind throws an error naming the first missing one.
 * Otherwise the constructor stores the views for callers.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentEditPasscodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBiometric;

  @NonNull
  public final MaterialButton buttonChangePasscode;

  @NonNull
  public final MaterialButton buttonTurnPasscodeOff;

  /**
   * Compose host; it shows nothing until content is set on it after binding.
   */
  @NonNull
  public final ComposeView composeViewSnackBar;

  @NonNull
  public final SwitchCompat switchBiometric;

  public FragmentEditPasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBiometric, @NonNull MaterialButton buttonChangePasscode,
      @NonNull MaterialButton buttonTurnPasscodeOff, @NonNull ComposeView composeViewSnackBar,
      @NonNull SwitchCompat switchBiometric) {
    this.rootView = rootView;
    this.buttonBiometric = buttonBiometric;
    this.buttonChangePasscode = buttonChangePasscode;
    this.buttonTurnPasscodeOff = buttonTurnPasscodeOff;
    this.composeViewSnackBar = composeViewSnackBar;
    this.switchBiometric = switchBiometric;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind always receives the layout's own root; a parent gets it only
    // through addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPasscodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.buttonBiometric;
      MaterialButton buttonBiometric = ViewBindings.findChildViewById(rootView, id);
      if (buttonBiometric == null) {
        break missingId;
      }

      id = R.id.buttonChangePasscode;
      MaterialButton buttonChangePasscode = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePasscode == null) {
        break missingId;
      }

      id = R.id.buttonTurnPasscodeOff;
      MaterialButton buttonTurnPasscodeOff = ViewBindings.findChildViewById(rootView, id);
      if (buttonTurnPasscodeOff == null) {
        break missingId;
      }

      id = R.id.composeViewSnackBar;
      ComposeView composeViewSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (composeViewSnackBar == null) {
        break missingId;
      }

      id = R.id.switchBiometric;
      // The result is cast to SwitchCompat on assignment, so a different widget type under this id
      // fails with ClassCastException instead of a null break.
      SwitchCompat switchBiometric = ViewBindings.findChildViewById(rootView, id);
      if (switchBiometric == null) {
        break missingId;
      }

      // Only reached once all five lookups returned views; the cast requires the bound view itself
      // to be a ConstraintLayout.
      return new FragmentEditPasscodeBinding((ConstraintLayout) rootView, buttonBiometric,
          buttonChangePasscode, buttonTurnPasscodeOff, composeViewSnackBar, switchBiometric);
    }
    // Shared error path for every missing id. The id still holds the failed lookup, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
