/*
 * Binds the outright list item, whose layout root is a LinearLayout with no child views looked up
 * by ID. inflate builds R.layout.list_item_outright and hands the root to bind, which only rejects
 * null and casts.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zensazo.etopaz.R;

public final class ListItemOutrightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOutcomes;

  public ListItemOutrightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOutcomes) {
    this.rootView = rootView;
    this.layoutOutcomes = layoutOutcomes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOutrightBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_outright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOutrightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutOutcomes is the root itself, so both fields reference the same LinearLayout; the cast
    // throws ClassCastException for any other root type.
    LinearLayout layoutOutcomes = (LinearLayout) rootView;

    return new ListItemOutrightBinding((LinearLayout) rootView, layoutOutcomes);
  }
}
