/*
 * Wraps the settings screen layout in an object whose final fields point at its root and nine
 * child views. The caller gets an instance from inflate, which inflates the layout and passes the
 * result to bind, or from bind on a view tree it already has. bind looks up each of the nine ids
 * under the root one after another and builds the binding only after the last lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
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
 * Exposes its views as public final fields and the root through the ViewBinding contract.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Same object getRoot hands out; bind gets it by casting the view it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewConnection;

  @NonNull
  public final ComposeView composeViewError;

  /**
   * Only located here; nothing in this class decides what the container hosts.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView imageViewBack;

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
   * Assigns each reference once, performing no lookup or validation, so a binding built here
   * directly is only as complete as its arguments.
   */
  public ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewConnection, @NonNull ComposeView composeViewError,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView imageViewBack,
      @NonNull TextView textViewToolbarTitle, @NonNull View viewBackground,
      @NonNull View viewDialogDim, @NonNull View viewToolbarBackground,
      @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.composeViewConnection = composeViewConnection;
    this.composeViewError = composeViewError;
    this.fragmentContainerView = fragmentContainerView;
    this.imageViewBack = imageViewBack;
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
   * Shortcut for a standalone inflation with no parent and no attachment.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, whether or not a
    // parent is given; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in declaration order and keeps only the first failure, so one call never
   * reports more than one absent view.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The labelled block lets each failed check jump straight to the error code while id keeps the
    // failing value.
    missingId: {
      // findChildViewById searches below rootView and returns null rather than throwing when
      // nothing matches.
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

      // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, composeViewConnection,
          composeViewError, fragmentContainerView, imageViewBack, textViewToolbarTitle,
          viewBackground, viewDialogDim, viewToolbarBackground, viewToolbarDivider);
    }
    // For an absent viewDialogDim, id equals R.id.viewDialogDim at this point, and the message
    // ends in id/viewDialogDim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
