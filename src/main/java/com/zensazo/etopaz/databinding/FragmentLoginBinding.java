/*
 * Binds the login layout, whose root view is itself a ComposeView, so bind does no child search
 * and both fields hold that same object; inflate creates the view and passes it straight to bind.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeViewLogin;

  public FragmentLoginBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeViewLogin) {
    this.rootView = rootView;
    this.composeViewLogin = composeViewLogin;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and be stored in both fields, because
    // nothing else here dereferences it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is any other view type.
    ComposeView composeViewLogin = (ComposeView) rootView;

    return new FragmentLoginBinding((ComposeView) rootView, composeViewLogin);
  }
}
