/*
 * Binds the selection list item, whose whole layout is a single TextView, so bind only rejects a
 * null root and casts it. inflate builds R.layout.list_item_selection and delegates to bind.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zensazo.etopaz.R;

public final class ListItemSelectionBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ListItemSelectionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectionBinding bind(@NonNull View rootView) {
    // The explicit check is needed because the @NonNull annotation does not stop a caller from
    // passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ListItemSelectionBinding((TextView) rootView);
  }
}
