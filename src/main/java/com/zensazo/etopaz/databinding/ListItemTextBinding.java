/*
 * Binds the text list item, whose whole layout is one MaterialButton. bind checks the root for
 * null and casts it, and inflate builds R.layout.list_item_text before delegating to bind.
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

public final class ListItemTextBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  public ListItemTextBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, in which case inflate creates the button without layout parameters
    // from a parent. parent.addView is reached only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MaterialButton.
    return new ListItemTextBinding((MaterialButton) rootView);
  }
}
