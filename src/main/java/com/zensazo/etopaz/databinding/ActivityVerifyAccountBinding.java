/*
 * Gives typed access to the views of the account-verification screen, including a
 * FragmentContainerView that hosts a fragment. The inflate overloads create
 * R.layout.activity_verify_account and pass its root to bind. bind looks up eight required
 * children in a fixed order and builds the binding from them. Unlike the transaction-history
 * binding, it has no nested binding, so every view is a direct field. If any required view is
 * missing, the method throws a NullPointerException that carries that view's resource name.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;

public final class ActivityVerifyAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewConnection;

  @NonNull
  public final ComposeView composeViewError;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final View viewDialogDim;

  @NonNull
  public final View viewToolbarBackground;

  @NonNull
  public final View viewToolbarDivider;

  /**
   * bind calls this only after each of the eight views has passed its null check; direct callers
   * must provide non-null views in the same order.
   */
  public ActivityVerifyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewConnection, @NonNull ComposeView composeViewError,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView imageViewBack,
      @NonNull TextView textViewToolbarTitle, @NonNull View viewDialogDim,
      @NonNull View viewToolbarBackground, @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.composeViewConnection = composeViewConnection;
    this.composeViewError = composeViewError;
    this.fragmentContainerView = fragmentContainerView;
    this.imageViewBack = imageViewBack;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.viewDialogDim = viewDialogDim;
    this.viewToolbarBackground = viewToolbarBackground;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false for attachToRoot yields layout params matching the parent
    // without attaching the view. The explicit addView below then attaches it only when asked, and
    // bind still gets the layout root.
    View root = inflater.inflate(R.layout.activity_verify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyAccountBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below. Falling through to the return
    // means all eight lookups succeeded.
    missingId: {
      // id is updated before each lookup so that it always holds the id being searched for when a
      // break happens.
      id = R.id.composeViewConnection;
      ComposeView composeViewConnection = ViewBindings.findChildViewById(rootView, id);
      if (composeViewConnection == null) {
        break missingId;
      }

      id = R.id.composeViewError;
      ComposeView composeViewError = ViewBindings.findChildViewById(rootView, id);
      if (composeViewError == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewDialogDim;
      View viewDialogDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogDim == null) {
        break missingId;
      }

      id = R.id.viewToolbarBackground;
      View viewToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarBackground == null) {
        break missingId;
      }

      id = R.id.viewToolbarDivider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityVerifyAccountBinding((ConstraintLayout) rootView, composeViewConnection,
          composeViewError, fragmentContainerView, imageViewBack, textViewToolbarTitle,
          viewDialogDim, viewToolbarBackground, viewToolbarDivider);
    }
    // For example, if fragmentContainerView is absent but the two ComposeViews were found, id
    // holds R.id.fragmentContainerView and getResourceName yields a name of the form
    // package:id/fragmentContainerView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
