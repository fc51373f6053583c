/*
 * Gives typed access to the fragment_create_passcode layout: three ComposeView hosts and two text
 * views beneath a ConstraintLayout root. Use inflate to build and bind the layout in one step, or
 * bind on a root that is already inflated. Either way, the result has every field set or the call
 * throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;

public final class FragmentCreatePasscodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three ComposeView fields are only references; this class sets no content on them.
   */
  @NonNull
  public final ComposeView composeViewErrorText;

  @NonNull
  public final ComposeView composeViewKeypad;

  @NonNull
  public final ComposeView composeViewPasscodeBoxes;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Assigns the views as given with no checks; only bind verifies that each one exists.
   */
  public FragmentCreatePasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewErrorText, @NonNull ComposeView composeViewKeypad,
      @NonNull ComposeView composeViewPasscodeBoxes, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.composeViewErrorText = composeViewErrorText;
    this.composeViewKeypad = composeViewKeypad;
    this.composeViewPasscodeBoxes = composeViewPasscodeBoxes;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root bind expects. A non-null
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_create_passcode, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePasscodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are tried in field order, and id is set before each lookup so a break leaves it on the
      // failing view. For example, if composeViewErrorText is found but composeViewKeypad is not,
      // the error names composeViewKeypad.
      id = R.id.composeViewErrorText;
      ComposeView composeViewErrorText = ViewBindings.findChildViewById(rootView, id);
      if (composeViewErrorText == null) {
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

      return new FragmentCreatePasscodeBinding((ConstraintLayout) rootView, composeViewErrorText,
          composeViewKeypad, composeViewPasscodeBoxes, textViewDescription, textViewTitle);
    }
    // Builds the message from the failing id's resource name; the exception is thrown before any
    // binding is constructed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
