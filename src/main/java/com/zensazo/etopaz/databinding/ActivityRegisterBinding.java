/*
 * Binds the activity_register layout: a FragmentContainerView, a Guideline, a close image, a top
 * ConstraintLayout, three TextViews, two ComposeViews and a dim view, held as final fields.
 * inflate produces the tree and calls bind, which finds the ten children in a fixed order and
 * hands them to the constructor. A missing child aborts binding with an exception naming the first
 * absent id, so a bound instance never has a null reference.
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
import com.zensazo.etopaz.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewConnection;

  @NonNull
  public final ComposeView composeViewError;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Holds the Guideline found by id; it is looked up and checked like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewClose;

  /**
   * Typed as ConstraintLayout, so the view with this id must be one; the assignment from
   * findChildViewById throws ClassCastException otherwise.
   */
  @NonNull
  public final ConstraintLayout linearLayoutTopView;

  @NonNull
  public final TextView textViewBettingPassion;

  @NonNull
  public final TextView textViewRegisterNow;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewDialogDim;

  /**
   * Copies all eleven references, root included, without checking them.
   */
  public ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewConnection, @NonNull ComposeView composeViewError,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull Guideline guideline,
      @NonNull ImageView imageViewClose, @NonNull ConstraintLayout linearLayoutTopView,
      @NonNull TextView textViewBettingPassion, @NonNull TextView textViewRegisterNow,
      @NonNull TextView textViewTitle, @NonNull View viewDialogDim) {
    this.rootView = rootView;
    this.composeViewConnection = composeViewConnection;
    this.composeViewError = composeViewError;
    this.fragmentContainerView = fragmentContainerView;
    this.guideline = guideline;
    this.imageViewClose = imageViewClose;
    this.linearLayoutTopView = linearLayoutTopView;
    this.textViewBettingPassion = textViewBettingPassion;
    this.textViewRegisterNow = textViewRegisterNow;
    this.textViewTitle = textViewTitle;
    this.viewDialogDim = viewDialogDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. With attachToParent true, it is added
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id naming the view that was
    // absent.
    missingId: {
      id = R.id.composeViewConnection;
      // A null result means no descendant of rootView has this id, and the remaining nine lookups
      // are skipped.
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

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutTopView;
      // Besides being present, this child must be a ConstraintLayout for the assignment to
      // succeed.
      ConstraintLayout linearLayoutTopView = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTopView == null) {
        break missingId;
      }

      id = R.id.textViewBettingPassion;
      TextView textViewBettingPassion = ViewBindings.findChildViewById(rootView, id);
      if (textViewBettingPassion == null) {
        break missingId;
      }

      id = R.id.textViewRegisterNow;
      TextView textViewRegisterNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegisterNow == null) {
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

      // Reached only after all ten lookups return views. The root cast needs a ConstraintLayout at
      // the top of the layout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, composeViewConnection,
          composeViewError, fragmentContainerView, guideline, imageViewClose, linearLayoutTopView,
          textViewBettingPassion, textViewRegisterNow, textViewTitle, viewDialogDim);
    }
    // For example, if textViewRegisterNow is missing, the seven lookups before it pass, id holds
    // R.id.textViewRegisterNow, and the message reads "Missing required view with ID:
    // <package>:id/textViewRegisterNow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
