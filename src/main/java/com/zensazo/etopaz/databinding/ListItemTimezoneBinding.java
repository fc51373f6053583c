/*
 * Binds the timezone list item, a ConstraintLayout holding a MaterialButton and a CheckBox.
 * inflate builds R.layout.list_item_timezone, attaches it on request, and delegates to bind. bind
 * requires both children, checking the button first, and throws a NullPointerException naming the
 * first missing ID.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class ListItemTimezoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonTimezone;

  @NonNull
  public final CheckBox checkBox;

  public ListItemTimezoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonTimezone, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.buttonTimezone = buttonTimezone;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root; the parent is used only
    // for layout parameters.
    View root = inflater.inflate(R.layout.list_item_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTimezoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If both children were missing, only buttonTimezone is reported, because its lookup runs
    // first and breaks.
    missingId: {
      id = R.id.buttonTimezone;
      MaterialButton buttonTimezone = ViewBindings.findChildViewById(rootView, id);
      if (buttonTimezone == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemTimezoneBinding((ConstraintLayout) rootView, buttonTimezone, checkBox);
    }
    // getResourceName supplies the readable ID name for the message, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
