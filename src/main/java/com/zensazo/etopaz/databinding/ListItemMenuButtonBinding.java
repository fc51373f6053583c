/*
 * Binds the list_item_menu_button layout, a single MaterialButton that acts as both the root and
 * the button field. inflate builds the view, optionally adds it to parent, and then calls bind.
 * bind rejects null and casts the root, so a root of any other view type makes the cast throw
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

public final class ListItemMenuButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  public ListItemMenuButtonBinding(@NonNull MaterialButton rootView,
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
  public static ListItemMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; the root is added on the next line
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_menu_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton button = (MaterialButton) rootView;

    return new ListItemMenuButtonBinding((MaterialButton) rootView, button);
  }
}
