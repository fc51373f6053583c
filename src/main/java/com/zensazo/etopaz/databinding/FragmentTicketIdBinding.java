/*
 * Binds the views of the fragment_ticket_id layout to typed final fields, so callers reach two
 * buttons, two images and a title without repeated lookups. A caller either calls inflate, which
 * builds the layout and hands its root to bind, or passes an existing root straight to bind. bind
 * finds each required child by ID and stops at the first absent one, throwing with that view's
 * resource name; otherwise it returns a binding whose fields are all set.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentTicketIdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCopy;

  @NonNull
  public final MaterialButton buttonTicketId;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewCopy;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Stores the views as given without checking them; bind is the path that confirms each one
   * exists first.
   */
  public FragmentTicketIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCopy, @NonNull MaterialButton buttonTicketId,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewCopy,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.buttonTicketId = buttonTicketId;
    this.imageViewClose = imageViewClose;
    this.imageViewCopy = imageViewCopy;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent, and false keeps the
    // returned value the inflated root rather than the parent; an attachToParent of true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_ticket_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketIdBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found, so lookup order decides which view is reported when several are missing.
    missingId: {
      id = R.id.buttonCopy;
      MaterialButton buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.buttonTicketId;
      MaterialButton buttonTicketId = ViewBindings.findChildViewById(rootView, id);
      if (buttonTicketId == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewCopy;
      ImageView imageViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCopy == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTicketIdBinding((ConstraintLayout) rootView, buttonCopy, buttonTicketId,
          imageViewClose, imageViewCopy, textViewTitle);
    }
    // For example, buttonCopy missing gives "Missing required view with ID:
    // com.zensazo.etopaz:id/buttonCopy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
