/*
 * Inflates fragment_delete_account_step2 and binds its root ConstraintLayout, a confirm button and
 * a ComposeView for the deletion input. Only the three-argument inflate exists, so a caller must
 * always state a parent, which may be null, and whether to attach. bind checks the button first
 * and then the ComposeView, and throws NullPointerException naming the first of the two that is
 * missing.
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
import androidx.compose.ui.platform.ComposeView;
import com.google.android.material.button.MaterialButton;

/**
 * Typed access to the views of fragment_delete_account_step2.
 */
public final class FragmentDeleteAccountStep2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final ComposeView composeViewDeleteInput;

  public FragmentDeleteAccountStep2Binding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonConfirm, @NonNull ComposeView composeViewDeleteInput) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.composeViewDeleteInput = composeViewDeleteInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done by hand below, never by
    // the inflater.
    View root = inflater.inflate(R.layout.fragment_delete_account_step2, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountStep2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still naming that view; if both are missing,
    // buttonConfirm is reported since it is checked first.
    missingId: {
      id = R.id.buttonConfirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.composeViewDeleteInput;
      ComposeView composeViewDeleteInput = ViewBindings.findChildViewById(rootView, id);
      if (composeViewDeleteInput == null) {
        break missingId;
      }


      // ClassCastException results if the layout's root is not a ConstraintLayout.
      return new FragmentDeleteAccountStep2Binding((ConstraintLayout) rootView, buttonConfirm, composeViewDeleteInput);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
