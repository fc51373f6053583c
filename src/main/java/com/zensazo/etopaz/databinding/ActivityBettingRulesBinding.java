/*
 * Collects the views of the activity_betting_rules layout into one object with final, non-null
 * fields: toolbar parts, two ComposeView hosts and a FragmentContainerView. inflate creates the
 * tree detached, optionally adds it to a parent, and then calls bind. bind resolves eight child
 * ids in a fixed order. At the first id that is absent, it throws NullPointerException with that
 * id's resource name instead of returning.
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
 * bind is the only method here that calls the constructor, and it fills all nine fields.
 */
public final class ActivityBettingRulesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the layout's root to be a ConstraintLayout and fails on the
   * cast otherwise.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewConnection;

  @NonNull
  public final ComposeView composeViewError;

  /**
   * Only the container view is held; this class puts no fragment into it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewToolbarBackground;

  @NonNull
  public final View viewToolbarDivider;

  /**
   * Plain field assignment with no null checks; the guarantees come from bind.
   */
  public ActivityBettingRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewConnection, @NonNull ComposeView composeViewError,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView imageViewBack,
      @NonNull TextView textViewToolbarTitle, @NonNull View viewBackground,
      @NonNull View viewToolbarBackground, @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.composeViewConnection = composeViewConnection;
    this.composeViewError = composeViewError;
    this.fragmentContainerView = fragmentContainerView;
    this.imageViewBack = imageViewBack;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.viewBackground = viewBackground;
    this.viewToolbarBackground = viewToolbarBackground;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBettingRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBettingRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the returned view is the layout's root, which bind needs; a
    // true flag would make the inflater return parent instead.
    View root = inflater.inflate(R.layout.activity_betting_rules, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBettingRulesBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with its id still in "id".
    int id;
    missingId: {
      // Ids are tried in constructor-parameter order; if several are missing, only the first in
      // this order is reported.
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

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewToolbarBackground;
      View viewToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarBackground == null) {
        break missingId;
      }

      id = R.id.viewToolbarDivider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // Here all eight lookups succeeded, so every argument passed on is non-null.
      return new ActivityBettingRulesBinding((ConstraintLayout) rootView, composeViewConnection,
          composeViewError, fragmentContainerView, imageViewBack, textViewToolbarTitle,
          viewBackground, viewToolbarBackground, viewToolbarDivider);
    }
    // The message names the full resource, e.g. "com.zensazo.etopaz:id/fragmentContainerView".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built only on failure, so a successful bind never touches resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
