/*
 * Binds the four required views of the fragment_inbox_message_bottom_sheet layout, whose root is a
 * ConstraintLayout, into final fields. inflate builds the layout and hands its root to bind. bind
 * looks up each view by id in order and either returns the finished binding or throws, naming the
 * first id it could not find.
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

public final class FragmentInboxMessageBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  public FragmentInboxMessageBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewClose, @NonNull TextView textViewDate,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.textViewDate = textViewDate;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the home binding, this method accepts a null parent. parent is dereferenced only when
   * attachToParent is true, so a null parent requires attachToParent to be false.
   */
  @NonNull
  public static FragmentInboxMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, no parent exists to turn the root's layout attributes into layout
    // params, so the root is inflated without them.
    View root = inflater.inflate(R.layout.fragment_inbox_message_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxMessageBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when all four children were found.
      return new FragmentInboxMessageBottomSheetBinding((ConstraintLayout) rootView,
          imageViewClose, textViewDate, textViewMessage, textViewTitle);
    }
    // id holds the constant of the failed lookup. A missing close icon, for example, yields a
    // message ending in id/imageViewClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
