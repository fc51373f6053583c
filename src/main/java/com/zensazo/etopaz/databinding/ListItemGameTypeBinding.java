/*
 * Caches four child views of the list_item_game_type ConstraintLayout, namely a button, an image
 * and two text views, so a row can be filled without repeated lookups. inflate builds the layout
 * and defers to bind. bind looks up each child by id, constructs the binding only when all four
 * exist, and otherwise throws naming the first absent id.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

/**
 * All fields are final and set once in the constructor, so one binding always refers to the same
 * view tree.
 */
public final class ListItemGameTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonGameType;

  @NonNull
  public final ImageView imageViewGameType;

  @NonNull
  public final TextView textviewSportCount;

  @NonNull
  public final TextView textviewSportName;

  public ListItemGameTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonGameType, @NonNull ImageView imageViewGameType,
      @NonNull TextView textviewSportCount, @NonNull TextView textviewSportName) {
    this.rootView = rootView;
    this.buttonGameType = buttonGameType;
    this.imageViewGameType = imageViewGameType;
    this.textviewSportCount = textviewSportCount;
    this.textviewSportName = textviewSportName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached so that parent only supplies layout params; the root is attached below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_game_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGameTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Breaking out of this block skips the constructor, and id then names the lookup that failed.
    missingId: {
      // Order matters for the error: with buttonGameType and textviewSportName both absent, the
      // message names buttonGameType.
      id = R.id.buttonGameType;
      MaterialButton buttonGameType = ViewBindings.findChildViewById(rootView, id);
      if (buttonGameType == null) {
        break missingId;
      }

      id = R.id.imageViewGameType;
      ImageView imageViewGameType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGameType == null) {
        break missingId;
      }

      id = R.id.textviewSportCount;
      TextView textviewSportCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewSportCount == null) {
        break missingId;
      }

      id = R.id.textviewSportName;
      TextView textviewSportName = ViewBindings.findChildViewById(rootView, id);
      if (textviewSportName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListItemGameTypeBinding((ConstraintLayout) rootView, buttonGameType,
          imageViewGameType, textviewSportCount, textviewSportName);
    }
    // getResourceName turns the int id into a package:type/name string, for example
    // com.zensazo.etopaz:id/textviewSportCount, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
