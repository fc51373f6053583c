/*
 * Inflates the activity_messages layout and exposes its back arrow, two ComposeView hosts and
 * fragment container as typed fields. inflate creates the view tree and hands its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up every required id before
 * building the binding and throws if one is missing, so a returned instance has no null fields.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;

/** Holds the views of the activity_messages layout. */
public final class ActivityMessagesBinding implements ViewBinding {
  /**
   * Root of the layout as a LinearLayout, set from the view passed to bind and returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ComposeView composeViewConnection;

  @NonNull
  public final ComposeView composeViewError;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  public ActivityMessagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewBack, @NonNull ComposeView composeViewConnection, @NonNull ComposeView composeViewError, @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.composeViewConnection = composeViewConnection;
    this.composeViewError = composeViewError;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    int id;
    // A failed check jumps out of this labeled block to the throw, with id still holding that
    // view's id; lookups run back arrow, connection, error, container, so the earliest missing one
    // in that order is reported.
    missingId: {
      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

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

      // ClassCastException follows if the layout's root is not a LinearLayout.
      return new ActivityMessagesBinding((LinearLayout) rootView, imageViewBack, composeViewConnection, composeViewError, fragmentContainerView);
    }
    // Converts the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
