/*
 * Wraps a layout whose root is itself a ComposeView and exposes that one view both as rootView and
 * as composeView. inflate builds the layout, and bind only casts the given root without any child
 * lookups.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.zensazo.etopaz.R;

public final class FragmentComposeViewBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  public FragmentComposeViewBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_compose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeViewBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null root would yield a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, and a root of any other type throws ClassCastException
    // here.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentComposeViewBinding((ComposeView) rootView, composeView);
  }
}
