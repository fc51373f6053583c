/*
 * Holds direct references to the eight child views of the fragment_pin_lock layout and its
 * ConstraintLayout root. inflate builds the tree without attaching it, adds it to a parent only
 * when asked, and passes the root to bind. bind finds each ID in a fixed order and either returns
 * a fully populated binding or throws an exception naming the first missing ID.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPinLockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonChangePasscode;

  @NonNull
  public final MaterialButton buttonTurnPasscodeOff;

  /**
   * The ComposeView fields only expose the Compose hosts; any content must be set on them through
   * setContent, which this class never calls.
   */
  @NonNull
  public final ComposeView composeViewKeypad;

  @NonNull
  public final ComposeView composeViewPasscodeBoxes;

  /**
   * Each ConstraintLayout Group applies one visibility change to every view it references, so a
   * single call can switch a whole set of views.
   */
  @NonNull
  public final Group groupChangePasscode;

  @NonNull
  public final Group groupKeypad;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  public FragmentPinLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonChangePasscode, @NonNull MaterialButton buttonTurnPasscodeOff,
      @NonNull ComposeView composeViewKeypad, @NonNull ComposeView composeViewPasscodeBoxes,
      @NonNull Group groupChangePasscode, @NonNull Group groupKeypad,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonChangePasscode = buttonChangePasscode;
    this.buttonTurnPasscodeOff = buttonTurnPasscodeOff;
    this.composeViewKeypad = composeViewKeypad;
    this.composeViewPasscodeBoxes = composeViewPasscodeBoxes;
    this.groupChangePasscode = groupChangePasscode;
    this.groupKeypad = groupKeypad;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while
    // attachment is decided by the check below.
    View root = inflater.inflate(R.layout.fragment_pin_lock, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinLockBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id holding that ID, and the code after
    // the block uses id to build the error. The binding is constructed only if all eight lookups
    // succeed.
    missingId: {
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

      id = R.id.composeViewKeypad;
      ComposeView composeViewKeypad = ViewBindings.findChildViewById(rootView, id);
      if (composeViewKeypad == null) {
        break missingId;
      }

      id = R.id.composeViewPasscodeBoxes;
      ComposeView composeViewPasscodeBoxes = ViewBindings.findChildViewById(rootView, id);
      if (composeViewPasscodeBoxes == null) {
        break missingId;
      }

      id = R.id.groupChangePasscode;
      Group groupChangePasscode = ViewBindings.findChildViewById(rootView, id);
      if (groupChangePasscode == null) {
        break missingId;
      }

      id = R.id.groupKeypad;
      Group groupKeypad = ViewBindings.findChildViewById(rootView, id);
      if (groupKeypad == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentPinLockBinding((ConstraintLayout) rootView, buttonChangePasscode,
          buttonTurnPasscodeOff, composeViewKeypad, composeViewPasscodeBoxes, groupChangePasscode,
          groupKeypad, textViewDescription, textViewTitle);
    }
    // Example: if groupKeypad is missing, the first five lookups pass, id equals R.id.groupKeypad,
    // and the message ends with that resource's name in package:id/groupKeypad form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
