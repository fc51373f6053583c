/*
 * Wraps the list_item_choose_option_button layout, whose root view is itself the MaterialButton
 * exposed as button. Callers either inflate a new view, which runs through bind, or bind an
 * existing one. bind rejects null and casts the root, so a root of any other type throws
 * ClassCastException.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class ListItemChooseOptionButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  public ListItemChooseOptionButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChooseOptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the next line adds
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_choose_option_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChooseOptionButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton button = (MaterialButton) rootView;

    return new ListItemChooseOptionButtonBinding((MaterialButton) rootView, button);
  }
}
