/*
 * Binds the fragment_custom_dialog layout: two buttons, a constraint Group, an icon, a progress
 * bar and three text views under a ConstraintLayout root. inflate creates the layout and forwards
 * its root to bind. bind resolves the eight children by id in a fixed order and constructs the
 * binding only when all of them are present. Otherwise it throws with the name of the first
 * missing id.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentCustomDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonFirst;

  @NonNull
  public final MaterialButton buttonSecond;

  /**
   * A ConstraintLayout Group controls the visibility and elevation of the views it references, so
   * changing its visibility changes those views together. Which views it lists is defined in the
   * layout.
   */
  @NonNull
  public final Group groupAmount;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewAmountText;

  @NonNull
  public final TextView textViewMessage;

  /**
   * Stores the views without checks; missing views are detected only in bind.
   */
  public FragmentCustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonFirst, @NonNull MaterialButton buttonSecond,
      @NonNull Group groupAmount, @NonNull ImageView imageViewIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewAmount,
      @NonNull TextView textViewAmountText, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.groupAmount = groupAmount;
    this.imageViewIcon = imageViewIcon;
    this.progressBar = progressBar;
    this.textViewAmount = textViewAmount;
    this.textViewAmountText = textViewAmountText;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the dialog's own root, while a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_custom_dialog, parent, false);
    // With attachToParent true, a null parent throws NullPointerException here, before any view
    // lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is buttonFirst, buttonSecond, groupAmount, imageViewIcon, progressBar,
      // then the three text views. A layout lacking both groupAmount and textViewMessage is
      // reported as missing groupAmount.
      id = R.id.buttonFirst;
      MaterialButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.buttonSecond;
      MaterialButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.groupAmount;
      // The Group is found like any other child, so it must carry this id in the layout as well.
      Group groupAmount = ViewBindings.findChildViewById(rootView, id);
      if (groupAmount == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewAmountText;
      TextView textViewAmountText = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountText == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The ConstraintLayout cast comes last and
      // throws ClassCastException for any other root type.
      return new FragmentCustomDialogBinding((ConstraintLayout) rootView, buttonFirst, buttonSecond,
          groupAmount, imageViewIcon, progressBar, textViewAmount, textViewAmountText, textViewMessage);
    }
    // getResourceName turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
