/*
 * Inflates activity_login and resolves eight handles: the root ConstraintLayout, two ComposeView
 * hosts, the login fragment container, the back and close icons, a title text and a dim overlay
 * view. inflate inflates the layout without attaching it, adds it to the parent when asked, and
 * passes the root to bind. bind runs the id lookups in a fixed order and either builds the binding
 * or throws, naming the first view it could not find. The public constructor does no checks of its
 * own, so a caller that skips bind must supply every view itself.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;

/**
 * Typed handles to the views of the activity_login layout. All fields are non-null once built through bind.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewConnection;

  @NonNull
  public final ComposeView composeViewError;

  @NonNull
  public final FragmentContainerView fragmentLoginContainerView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Typed only as View, so a widget of any class with the viewDialogDim id satisfies bind.
   */
  @NonNull
  public final View viewDialogDim;

  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeViewConnection, @NonNull ComposeView composeViewError, @NonNull FragmentContainerView fragmentLoginContainerView, @NonNull ImageView imageViewBack, @NonNull ImageView imageViewClose, @NonNull TextView textViewTitle, @NonNull View viewDialogDim) {
    this.rootView = rootView;
    this.composeViewConnection = composeViewConnection;
    this.composeViewError = composeViewError;
    this.fragmentLoginContainerView = fragmentLoginContainerView;
    this.imageViewBack = imageViewBack;
    this.imageViewClose = imageViewClose;
    this.textViewTitle = textViewTitle;
    this.viewDialogDim = viewDialogDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; inflating with false and adding the view below keeps
    // inflating and attaching as two steps, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent or the call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below lands after this block at the throw, with id left at the
    // failing lookup; if both imageViewClose and textViewTitle are absent, the exception names
    // imageViewClose because it is checked first.
    missingId: {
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

      id = R.id.fragmentLoginContainerView;
      FragmentContainerView fragmentLoginContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginContainerView == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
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

      // The cast throws ClassCastException when the root element of the layout is not a
      // ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, composeViewConnection, composeViewError, fragmentLoginContainerView, imageViewBack, imageViewClose, textViewTitle, viewDialogDim);
    }
    // Resolves the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
