/*
 * Wraps the list_item_bet_type layout, whose root view is itself a MaterialButton, so rootView and
 * buttonBetType hold the same object. Callers use inflate to build a new view or bind to wrap a
 * view that already exists, and both paths end in bind, which checks the root for null and casts
 * it.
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

public final class ListItemBetTypeBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  @NonNull
  public final MaterialButton buttonBetType;

  public ListItemBetTypeBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton buttonBetType) {
    this.rootView = rootView;
    this.buttonBetType = buttonBetType;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_bet_type, parent, false);
    // The layout is always inflated detached (false) and only added here, so a caller that passes
    // true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBetTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a MaterialButton; any other view type makes this cast throw
    // ClassCastException.
    MaterialButton buttonBetType = (MaterialButton) rootView;

    return new ListItemBetTypeBinding((MaterialButton) rootView, buttonBetType);
  }
}
