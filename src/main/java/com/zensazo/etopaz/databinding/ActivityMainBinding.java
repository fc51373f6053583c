/*
 * Inflates activity_main and binds its root ConstraintLayout, the bottom navigation bar, two
 * ComposeView hosts, the fragment container and a dim overlay view. Both inflate overloads end in
 * bind, and bind is also the entry point for a root that is already inflated. bind checks each id
 * in turn and either returns a fully filled binding or throws NullPointerException naming the
 * first view it did not find, so callers can use every field without null checks.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.zensazo.etopaz.R;

/**
 * Typed handles to the views of the activity_main layout. All fields are non-null once built through bind.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ComposeView composeViewConnection;

  @NonNull
  public final ComposeView composeViewError;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Declared as plain View, so bind accepts whatever widget class the layout uses for this id.
   */
  @NonNull
  public final View viewDialogDim;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigationView, @NonNull ComposeView composeViewConnection, @NonNull ComposeView composeViewError, @NonNull FragmentContainerView fragmentContainerView, @NonNull View viewDialogDim) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.composeViewConnection = composeViewConnection;
    this.composeViewError = composeViewError;
    this.fragmentContainerView = fragmentContainerView;
    this.viewDialogDim = viewDialogDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false on purpose; the parent, when given, only shapes the root's
    // layout params, and adding it is left to the check below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block to the throw with id still set to that view's id;
    // with both composeViewError and viewDialogDim absent, the message names composeViewError,
    // which comes first in the checks.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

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

      id = R.id.viewDialogDim;
      View viewDialogDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogDim == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView, composeViewConnection, composeViewError, fragmentContainerView, viewDialogDim);
    }
    // Maps the failing id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
