/*
 * Binds the fragment_enter_passcode layout's three Compose hosts and two text views to final
 * fields under a ConstraintLayout root. It follows the same inflate-then-bind path: every id must
 * be found below the root, in declaration order, or bind throws naming the first one missing.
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

public final class FragmentEnterPasscodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Compose hosts like this one show nothing until content is set on them after binding.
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

  public FragmentEnterPasscodeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentEnterPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because inflating with attach set to true would return the
    // parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_enter_passcode, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry these ids, such as a tree inflated elsewhere, but the
   * view itself must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentEnterPasscodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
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

      // Reached only after all five lookups returned non-null views.
      return new FragmentEnterPasscodeBinding((ConstraintLayout) rootView, composeViewErrorText,
          composeViewKeypad, composeViewPasscodeBoxes, textViewDescription, textViewTitle);
    }
    // The id names the first lookup that failed; with both composeViewKeypad and textViewTitle
    // absent, the message names composeViewKeypad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
