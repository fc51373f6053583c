/*
 * Binds the about-the-app layout, whose root is a ConstraintLayout holding a single ComposeView.
 * inflate creates the layout and bind looks up that one view, throwing a NullPointerException with
 * its resource name if it is absent.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;

public final class FragmentAboutAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView aboutTheAppCompose;

  public FragmentAboutAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView aboutTheAppCompose) {
    this.rootView = rootView;
    this.aboutTheAppCompose = aboutTheAppCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class has only the three-argument inflate, so callers pass a parent or null explicitly.
    // Inflating with false and then calling addView keeps the parent's layout params without
    // attaching the view before bind runs.
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break can only mean aboutTheAppCompose is missing, so the error
      // message always names that id.
      id = R.id.aboutTheAppCompose;
      ComposeView aboutTheAppCompose = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheAppCompose == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, otherwise ClassCastException
      // is raised.
      return new FragmentAboutAppBinding((ConstraintLayout) rootView, aboutTheAppCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
