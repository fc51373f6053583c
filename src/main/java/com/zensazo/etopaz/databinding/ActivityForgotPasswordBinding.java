/*
 * Turns the views of the activity_forgot_password layout into final, typed fields, including a
 * Guideline and a TextView named textViewTitle in place of toolbar views. inflate produces the
 * tree detached, optionally adds it to a parent, and hands the root to bind. bind looks for seven
 * child ids in a fixed order. It throws NullPointerException with the first missing id's resource
 * name, so it never returns an incomplete binding.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Value of getRoot; bind's cast requires the layout's root to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewConnection;

  @NonNull
  public final ComposeView composeViewError;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Required like the other views, even though a Guideline is a constraint helper rather than
   * visible content; a layout without this id cannot be bound.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewDialogDim;

  /**
   * Assigns arguments to fields as given; checking is left to bind.
   */
  public ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewConnection, @NonNull ComposeView composeViewError,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull Guideline guideline,
      @NonNull ImageView imageViewBack, @NonNull TextView textViewTitle,
      @NonNull View viewDialogDim) {
    this.rootView = rootView;
    this.composeViewConnection = composeViewConnection;
    this.composeViewError = composeViewError;
    this.fragmentContainerView = fragmentContainerView;
    this.guideline = guideline;
    this.imageViewBack = imageViewBack;
    this.textViewTitle = textViewTitle;
    this.viewDialogDim = viewDialogDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the result is the layout's root, not parent;
    // attachment, if wanted, follows below.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // parent has to be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with its id still in "id".
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order, so when several ids are absent the first
      // of them in this order is reported.
      id = R.id.composeViewConnection;
      ComposeView composeViewConnection = ViewBindings.findChildViewById(rootView, id);
      if (composeViewConnection == null) {
        break missingId;
      }

      id = R.id.composeViewError;
      ComposeView composeViewError = ViewBindings.findChildViewById(rootView, id);
      if (composeViewError == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewDialogDim;
      View viewDialogDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogDim == null) {
        break missingId;
      }

      // Every one of the seven lookups has succeeded by this point.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, composeViewConnection,
          composeViewError, fragmentContainerView, guideline, imageViewBack, textViewTitle,
          viewDialogDim);
    }
    // Example message: "Missing required view with ID: com.zensazo.etopaz:id/guideline".
    String missingId = rootView.getResources().getResourceName(id);
    // The resource lookup runs only on failure, turning the numeric id into its full name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
