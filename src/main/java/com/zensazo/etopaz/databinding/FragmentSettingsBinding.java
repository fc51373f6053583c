/*
 * Binds the settings layout, giving typed access to six MaterialButtons, one SwitchCompat and
 * three TextViews under a ConstraintLayout root. inflate builds R.layout.fragment_settings and
 * passes the root to bind. bind finds the ten children in field order. An instance is built only
 * when every lookup succeeds, and its final fields then stay fixed for the binding's life. Any
 * absent child ends binding with a NullPointerException naming that child's id.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBiometric;

  @NonNull
  public final MaterialButton buttonLanguage;

  @NonNull
  public final MaterialButton buttonNotification;

  @NonNull
  public final MaterialButton buttonPINLock;

  @NonNull
  public final MaterialButton buttonTimezone;

  @NonNull
  public final MaterialButton buttonUiMode;

  /**
   * bind requires the view under this id to be a SwitchCompat. findChildViewById casts its result
   * unchecked, so a view of another type throws ClassCastException at the assignment in bind
   * rather than being reported as missing.
   */
  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final TextView textViewSelectedLanguage;

  @NonNull
  public final TextView textViewSelectedTimezone;

  @NonNull
  public final TextView textViewSelectedUiMode;

  /**
   * Assigns the given views with no null or type checks. bind supplies only views whose lookups
   * succeeded.
   */
  public FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBiometric, @NonNull MaterialButton buttonLanguage,
      @NonNull MaterialButton buttonNotification, @NonNull MaterialButton buttonPINLock,
      @NonNull MaterialButton buttonTimezone, @NonNull MaterialButton buttonUiMode,
      @NonNull SwitchCompat switchNotification, @NonNull TextView textViewSelectedLanguage,
      @NonNull TextView textViewSelectedTimezone, @NonNull TextView textViewSelectedUiMode) {
    this.rootView = rootView;
    this.buttonBiometric = buttonBiometric;
    this.buttonLanguage = buttonLanguage;
    this.buttonNotification = buttonNotification;
    this.buttonPINLock = buttonPINLock;
    this.buttonTimezone = buttonTimezone;
    this.buttonUiMode = buttonUiMode;
    this.switchNotification = switchNotification;
    this.textViewSelectedLanguage = textViewSelectedLanguage;
    this.textViewSelectedTimezone = textViewSelectedTimezone;
    this.textViewSelectedUiMode = textViewSelectedUiMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root. The false argument leaves attaching
    // to the step below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id in id before its lookup, so a break leaves id pointing at the view
   * that was not found. For example, if the first five buttons are found but buttonUiMode is not,
   * the message names buttonUiMode and the remaining lookups never run.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonBiometric;
      MaterialButton buttonBiometric = ViewBindings.findChildViewById(rootView, id);
      if (buttonBiometric == null) {
        break missingId;
      }

      id = R.id.buttonLanguage;
      MaterialButton buttonLanguage = ViewBindings.findChildViewById(rootView, id);
      if (buttonLanguage == null) {
        break missingId;
      }

      id = R.id.buttonNotification;
      MaterialButton buttonNotification = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotification == null) {
        break missingId;
      }

      id = R.id.buttonPINLock;
      MaterialButton buttonPINLock = ViewBindings.findChildViewById(rootView, id);
      if (buttonPINLock == null) {
        break missingId;
      }

      id = R.id.buttonTimezone;
      MaterialButton buttonTimezone = ViewBindings.findChildViewById(rootView, id);
      if (buttonTimezone == null) {
        break missingId;
      }

      id = R.id.buttonUiMode;
      MaterialButton buttonUiMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonUiMode == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.textViewSelectedLanguage;
      TextView textViewSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedLanguage == null) {
        break missingId;
      }

      id = R.id.textViewSelectedTimezone;
      TextView textViewSelectedTimezone = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedTimezone == null) {
        break missingId;
      }

      id = R.id.textViewSelectedUiMode;
      TextView textViewSelectedUiMode = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedUiMode == null) {
        break missingId;
      }

      // Reached only after all ten lookups return a view.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, buttonBiometric,
          buttonLanguage, buttonNotification, buttonPINLock, buttonTimezone, buttonUiMode,
          switchNotification, textViewSelectedLanguage, textViewSelectedTimezone,
          textViewSelectedUiMode);
    }
    // getResourceName turns the integer id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
