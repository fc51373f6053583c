/*
 * Inflates fragment_deposit_withdraw and binds its root LinearLayout, the verify button, the error
 * card with its icon and text, and the RecyclerView. The constructor is private, so bind, reached
 * directly or through either inflate overload, is the only way to get an instance. bind resolves
 * all five child views in order and builds the binding only when each one is found, so every field
 * of an instance is non-null.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for fragment_deposit_withdraw: the verification notice (card, icon, text, verify
 * button) and the grid of payment methods.
 */
public final class FragmentDepositWithdrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonVerifyAccount;

  @NonNull
  public final MaterialCardView cardViewError;

  @NonNull
  public final ImageView imageViewError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewError;

  /**
   * Private, so no caller outside this class can build a binding with null or mismatched views.
   */
  private FragmentDepositWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonVerifyAccount, @NonNull MaterialCardView cardViewError,
      @NonNull ImageView imageViewError, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.buttonVerifyAccount = buttonVerifyAccount;
    this.cardViewError = cardViewError;
    this.imageViewError = imageViewError;
    this.recyclerView = recyclerView;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which the three-argument overload accepts even though its parameter
    // carries no nullability annotation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a non-null parent only provides layout params for the root.
    View root = inflater.inflate(R.layout.fragment_deposit_withdraw, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static FragmentDepositWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // A failed check leaves id at that view's id and jumps past the return to the throw; checks
    // run button, card, icon, list, text, so with the card and the text both missing,
    // cardViewError is named.
    missingId: {
      id = R.id.buttonVerifyAccount;
      MaterialButton buttonVerifyAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyAccount == null) {
        break missingId;
      }

      id = R.id.cardViewError;
      MaterialCardView cardViewError = ViewBindings.findChildViewById(rootView, id);
      if (cardViewError == null) {
        break missingId;
      }

      id = R.id.imageViewError;
      ImageView imageViewError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewError == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // ClassCastException is thrown if the layout's root is not a LinearLayout.
      return new FragmentDepositWithdrawBinding((LinearLayout) rootView, buttonVerifyAccount,
          cardViewError, imageViewError, recyclerView, textViewError);
    }
    // Converts the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
