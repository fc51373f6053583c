/*
 * Inflates fragment_deposit_withdraw_container, a FrameLayout holding one FragmentContainerView,
 * and exposes both as typed fields. Either inflate overload inflates the layout without attaching
 * it, adds it to the parent when asked, and hands the root to bind. bind checks for the one
 * required child and throws NullPointerException naming it if it is absent, so a returned binding
 * always holds both views.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;

/** Holds the views of the fragment_deposit_withdraw_container layout. */
public final class FragmentDepositWithdrawContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  public FragmentDepositWithdrawContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositWithdrawContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositWithdrawContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_deposit_withdraw_container, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositWithdrawContainerBinding bind(@NonNull View rootView) {
    // With a single required view, a plain null check replaces the labeled block used when there
    // are several views.
    int id = R.id.fragmentContainerView;
    FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root element is not a FrameLayout.
    return new FragmentDepositWithdrawContainerBinding((FrameLayout) rootView, fragmentContainerView);
  }
}
