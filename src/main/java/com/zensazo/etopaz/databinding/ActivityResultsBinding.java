/*
 * Turns the results screen layout into an object with one typed field per view, so callers reach
 * its eleven views without repeating lookups. Both inflate methods end in bind, and a root
 * inflated elsewhere can go to bind directly. bind searches below the root for ten ids in a fixed
 * order and then casts the root, so an instance exists only when all ten were found. The first
 * absent view ends the search with a NullPointerException that carries its resource name.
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

/**
 * Implements ViewBinding so code that needs only the root view can take any binding through
 * getRoot.
 */
public final class ActivityResultsBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ConstraintLayout because bind casts it to that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This class only locates the ComposeView fields and sets no Compose content on them.
   */
  @NonNull
  public final ComposeView composeViewConnection;

  @NonNull
  public final ComposeView composeViewError;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewDialogDim;

  @NonNull
  public final View viewToolbarBackground;

  @NonNull
  public final View viewToolbarDivider;

  /**
   * Stores the arguments as given, without null checks, because NonNull is not enforced at
   * runtime; bind is the path that makes sure every argument was found.
   */
  public ActivityResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewConnection, @NonNull ComposeView composeViewError,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewClose, @NonNull TextView textViewToolbarTitle,
      @NonNull View viewBackground, @NonNull View viewDialogDim,
      @NonNull View viewToolbarBackground, @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.composeViewConnection = composeViewConnection;
    this.composeViewError = composeViewError;
    this.fragmentContainerView = fragmentContainerView;
    this.imageViewBack = imageViewBack;
    this.imageViewClose = imageViewClose;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.viewBackground = viewBackground;
    this.viewDialogDim = viewDialogDim;
    this.viewToolbarBackground = viewToolbarBackground;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false lets the inflater build layout params for parent's
    // type but return the layout root itself, which bind needs; attaching here instead would
    // return parent.
    View root = inflater.inflate(R.layout.activity_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first absent view in lookup order: if composeViewError and viewDialogDim are
   * both missing, the message names composeViewError.
   */
  @NonNull
  public static ActivityResultsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // A break leaves this block before the return, with id still holding the lookup that came back
    // null.
    missingId: {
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

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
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

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if all
      // ten children were found.
      return new ActivityResultsBinding((ConstraintLayout) rootView, composeViewConnection,
          composeViewError, fragmentContainerView, imageViewBack, imageViewClose,
          textViewToolbarTitle, viewBackground, viewDialogDim, viewToolbarBackground,
          viewToolbarDivider);
    }
    // getResourceName yields a package:type/entry string, so a missing imageViewClose gives a
    // message ending in id/imageViewClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
