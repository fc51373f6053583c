/*
 * Binds the change password layout: a ConstraintLayout with a material button, a ComposeView, a
 * progress bar and a description text. inflate builds the tree from
 * R.layout.fragment_change_password and hands its root to bind. bind resolves the four children by
 * id in a fixed order and returns a holder with all of them set. The first absent child makes it
 * throw a NullPointerException naming that id.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonChangePassword;

  /**
   * A ComposeView is only a host. Whatever it shows is supplied through Compose by the code using
   * this binding, and this class merely locates the container.
   */
  @NonNull
  public final ComposeView composeViewPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewChangePasswordDescription;

  /**
   * Stores the given views without checking them. bind is the caller that resolves them all from
   * one root.
   */
  public FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonChangePassword, @NonNull ComposeView composeViewPassword,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewChangePasswordDescription) {
    this.rootView = rootView;
    this.buttonChangePassword = buttonChangePassword;
    this.composeViewPassword = composeViewPassword;
    this.progressBar = progressBar;
    this.textViewChangePasswordDescription = textViewChangePasswordDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps the parent's layout params but leaves the view detached. Attachment happens
    // only below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first failure, so the button is reported ahead of any later missing
      // view.
      id = R.id.buttonChangePassword;
      MaterialButton buttonChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = R.id.composeViewPassword;
      ComposeView composeViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (composeViewPassword == null) {
        break missingId;
      }

      // This is the same R.id.progressBar used by other layouts. The search is limited to this
      // root, so only this screen's bar is found.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewChangePasswordDescription;
      TextView textViewChangePasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangePasswordDescription == null) {
        break missingId;
      }

      // Reached only when all four views exist. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, buttonChangePassword,
          composeViewPassword, progressBar, textViewChangePasswordDescription);
    }
    // Example: Missing required view with ID: com.zensazo.etopaz:id/buttonChangePassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
