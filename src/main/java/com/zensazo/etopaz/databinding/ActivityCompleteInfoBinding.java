/*
 * Binds the activity_complete_info layout into final fields; its required views are an error
 * ComposeView, a FragmentContainerView and toolbar parts. inflate builds the tree without
 * attaching it, adds it to a parent if asked, and calls bind. bind checks seven child ids in
 * order. It either returns a fully populated binding or throws NullPointerException naming the
 * first id it could not find.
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

/**
 * Unlike the bank, betting-rules and bonus bindings, no composeViewConnection or viewBackground is
 * required here, so a layout lacking them still binds.
 */
public final class ActivityCompleteInfoBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the root it receives to ConstraintLayout, throwing
   * ClassCastException for other root types.
   */
  @NonNull
  public final ConstraintLayout rootView;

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
   * No validation happens here; bind is what ensures each argument exists.
   */
  public ActivityCompleteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewError, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ImageView imageViewBack, @NonNull TextView textViewToolbarTitle,
      @NonNull View viewDialogDim, @NonNull View viewToolbarBackground,
      @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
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
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done detached so the returned view is the layout root; the parent, if given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_complete_info, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is detected only once the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with its id still in "id".
    int id;
    missingId: {
      // Search order matches the constructor's parameters; the earliest missing id in this order
      // is the only one reported.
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

      // Reached only when all seven lookups found a view.
      return new ActivityCompleteInfoBinding((ConstraintLayout) rootView, composeViewError,
          fragmentContainerView, imageViewBack, textViewToolbarTitle, viewDialogDim,
          viewToolbarBackground, viewToolbarDivider);
    }
    // Names the missing view in full, e.g. "com.zensazo.etopaz:id/viewDialogDim" when that is
    // the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partial leaves bind: callers get a full binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
