/*
 * Gives direct access to the image and three text views inside the list_item_message
 * ConstraintLayout, so a row can be filled without repeated lookups. inflate builds the layout and
 * forwards it to bind. bind locates each of the four children by id, in field order, and builds
 * the binding only when all are present; otherwise it throws naming the first absent id.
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

public final class ListItemMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewMore;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewMessageDate;

  @NonNull
  public final TextView textViewMessageTitle;

  public ListItemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewMore, @NonNull TextView textViewMessage,
      @NonNull TextView textViewMessageDate, @NonNull TextView textViewMessageTitle) {
    this.rootView = rootView;
    this.imageViewMore = imageViewMore;
    this.textViewMessage = textViewMessage;
    this.textViewMessageDate = textViewMessageDate;
    this.textViewMessageTitle = textViewMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so parent only provides layout params; it is
    // attached below only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Breaking out of this block skips the constructor and leaves id holding the id that failed to
    // resolve.
    missingId: {
      // If imageViewMore and textViewMessageTitle were both absent, the exception would name
      // imageViewMore, since it is looked up first.
      id = R.id.imageViewMore;
      ImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewMessageDate;
      TextView textViewMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageDate == null) {
        break missingId;
      }

      id = R.id.textViewMessageTitle;
      TextView textViewMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageTitle == null) {
        break missingId;
      }

      // Reached only with all four children found; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new ListItemMessageBinding((ConstraintLayout) rootView, imageViewMore, textViewMessage,
          textViewMessageDate, textViewMessageTitle);
    }
    // The int id becomes a full name such as com.zensazo.etopaz:id/textViewMessageDate, so the
    // exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
