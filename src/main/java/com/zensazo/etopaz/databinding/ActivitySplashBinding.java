/*
 * Maps the splash screen layout onto typed fields for its root and thirteen child views, among
 * them a Material button, five ComposeView hosts, three logo images, three text views and a
 * ConstraintLayout Group. Callers either inflate the layout through inflate, which hands the new
 * tree to bind, or call bind on a tree inflated elsewhere. bind resolves the thirteen ids in a
 * fixed order and builds the binding only after the last one resolves. A missing id makes it throw
 * a NullPointerException with that id's resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds only final view references; an instance has no behaviour beyond returning its root.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Root view, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Button from the Material Components library; bind returns it already typed, so callers need no
   * cast.
   */
  @NonNull
  public final MaterialButton buttonUpdate;

  @NonNull
  public final ComposeView composeViewConnection;

  @NonNull
  public final ComposeView composeViewDownloadProgress;

  @NonNull
  public final ComposeView composeViewNumpad;

  @NonNull
  public final ComposeView composeViewProblemLink;

  @NonNull
  public final ComposeView composeViewTopView;

  /**
   * A ConstraintLayout Group shows or hides the views it references together when its visibility
   * changes; which views those are is set in the layout resource, not here.
   */
  @NonNull
  public final Group groupForceUpdate;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * imageViewLogo2 and imageViewLogo3 are separate views with their own ids, each checked on its
   * own in bind.
   */
  @NonNull
  public final ImageView imageViewLogo2;

  @NonNull
  public final ImageView imageViewLogo3;

  @NonNull
  public final TextView textViewNew;

  @NonNull
  public final TextView textViewPleaseUpdate;

  @NonNull
  public final TextView textViewUpdateIsAvailable;

  /**
   * Copies the fourteen references into final fields without checking them; bind is the path that
   * makes sure none is null.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonUpdate, @NonNull ComposeView composeViewConnection,
      @NonNull ComposeView composeViewDownloadProgress, @NonNull ComposeView composeViewNumpad,
      @NonNull ComposeView composeViewProblemLink, @NonNull ComposeView composeViewTopView,
      @NonNull Group groupForceUpdate, @NonNull ImageView imageViewLogo,
      @NonNull ImageView imageViewLogo2, @NonNull ImageView imageViewLogo3,
      @NonNull TextView textViewNew, @NonNull TextView textViewPleaseUpdate,
      @NonNull TextView textViewUpdateIsAvailable) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.composeViewConnection = composeViewConnection;
    this.composeViewDownloadProgress = composeViewDownloadProgress;
    this.composeViewNumpad = composeViewNumpad;
    this.composeViewProblemLink = composeViewProblemLink;
    this.composeViewTopView = composeViewTopView;
    this.groupForceUpdate = groupForceUpdate;
    this.imageViewLogo = imageViewLogo;
    this.imageViewLogo2 = imageViewLogo2;
    this.imageViewLogo3 = imageViewLogo3;
    this.textViewNew = textViewNew;
    this.textViewPleaseUpdate = textViewPleaseUpdate;
    this.textViewUpdateIsAvailable = textViewUpdateIsAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree without a parent and leaves it detached.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the splash layout root even when parent is
    // supplied; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks thirteen ids in order and stops at the first that is absent, so if buttonUpdate and
   * textViewNew are both missing, only buttonUpdate is reported.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The labelled block gives every failed check one exit, leaving id at the value that failed.
    missingId: {
      id = R.id.buttonUpdate;
      MaterialButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.composeViewConnection;
      ComposeView composeViewConnection = ViewBindings.findChildViewById(rootView, id);
      if (composeViewConnection == null) {
        break missingId;
      }

      id = R.id.composeViewDownloadProgress;
      ComposeView composeViewDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (composeViewDownloadProgress == null) {
        break missingId;
      }

      id = R.id.composeViewNumpad;
      ComposeView composeViewNumpad = ViewBindings.findChildViewById(rootView, id);
      if (composeViewNumpad == null) {
        break missingId;
      }

      id = R.id.composeViewProblemLink;
      ComposeView composeViewProblemLink = ViewBindings.findChildViewById(rootView, id);
      if (composeViewProblemLink == null) {
        break missingId;
      }

      id = R.id.composeViewTopView;
      ComposeView composeViewTopView = ViewBindings.findChildViewById(rootView, id);
      if (composeViewTopView == null) {
        break missingId;
      }

      // Group extends View, so findChildViewById returns it like any other child.
      id = R.id.groupForceUpdate;
      Group groupForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (groupForceUpdate == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.imageViewLogo2;
      ImageView imageViewLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo2 == null) {
        break missingId;
      }

      id = R.id.imageViewLogo3;
      ImageView imageViewLogo3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo3 == null) {
        break missingId;
      }

      id = R.id.textViewNew;
      TextView textViewNew = ViewBindings.findChildViewById(rootView, id);
      if (textViewNew == null) {
        break missingId;
      }

      id = R.id.textViewPleaseUpdate;
      TextView textViewPleaseUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPleaseUpdate == null) {
        break missingId;
      }

      id = R.id.textViewUpdateIsAvailable;
      TextView textViewUpdateIsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdateIsAvailable == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups succeed; the ConstraintLayout cast can still throw
      // ClassCastException for another root type.
      return new ActivitySplashBinding((ConstraintLayout) rootView, buttonUpdate,
          composeViewConnection, composeViewDownloadProgress, composeViewNumpad,
          composeViewProblemLink, composeViewTopView, groupForceUpdate, imageViewLogo,
          imageViewLogo2, imageViewLogo3, textViewNew, textViewPleaseUpdate,
          textViewUpdateIsAvailable);
    }
    // The resource name has the form package:type/entry; a missing groupForceUpdate gives a
    // message ending in id/groupForceUpdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
