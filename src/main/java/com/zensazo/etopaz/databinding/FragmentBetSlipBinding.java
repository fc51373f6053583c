/*
 * Binds the bet-slip layout, whose FrameLayout root holds one ComposeView. inflate creates
 * R.layout.fragment_bet_slip and bind resolves that view, throwing a NullPointerException with its
 * resource name if it is missing.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;

public final class FragmentBetSlipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView betSlipComposeView;

  public FragmentBetSlipBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView betSlipComposeView) {
    this.rootView = rootView;
    this.betSlipComposeView = betSlipComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBetSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false; attaching happens
    // through addView when requested.
    View root = inflater.inflate(R.layout.fragment_bet_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetSlipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.betSlipComposeView;
      ComposeView betSlipComposeView = ViewBindings.findChildViewById(rootView, id);
      if (betSlipComposeView == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, this one casts to FrameLayout, so a layout
      // with any other root type fails with ClassCastException.
      return new FragmentBetSlipBinding((FrameLayout) rootView, betSlipComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
