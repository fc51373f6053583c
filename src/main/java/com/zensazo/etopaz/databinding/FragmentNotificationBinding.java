/*
 * Wraps the fragment_notification layout in a typed holder for sixteen required children of a
 * ConstraintLayout root. These are six MaterialButtons, six SwitchCompats, one Group and three
 * TextViews. inflate builds the tree and always hands it to bind, which also accepts a tree
 * inflated elsewhere. bind looks the children up in the same order as the constructor's parameters
 * and returns a binding only when every lookup succeeds. The first failure ends the search and is
 * reported by resource name, and all fields are final and set once in the constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The six buttons and the six switches are separate fields; nothing in this class links a button
   * to the switch with the matching name.
   */
  @NonNull
  public final MaterialButton buttonEmail;

  @NonNull
  public final MaterialButton buttonEventAlerts;

  @NonNull
  public final MaterialButton buttonPhoneCall;

  @NonNull
  public final MaterialButton buttonPush;

  @NonNull
  public final MaterialButton buttonSMS;

  @NonNull
  public final MaterialButton buttonWinningBets;

  /**
   * A Group, so one visibility change applies to every view it references.
   */
  @NonNull
  public final Group groupNotLoggedIn;

  @NonNull
  public final SwitchCompat switchEmail;

  @NonNull
  public final SwitchCompat switchEventAlerts;

  @NonNull
  public final SwitchCompat switchPhoneCall;

  @NonNull
  public final SwitchCompat switchPush;

  @NonNull
  public final SwitchCompat switchSMS;

  @NonNull
  public final SwitchCompat switchWinningBets;

  @NonNull
  public final TextView textViewContactThem;

  @NonNull
  public final TextView textViewNotificationInfo;

  @NonNull
  public final TextView textViewSendNotifications;

  /**
   * Parameters are positional and many share a type, so swapping two MaterialButton or
   * SwitchCompat arguments still compiles but binds the wrong views; bind passes them in
   * declaration order.
   */
  public FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonEmail, @NonNull MaterialButton buttonEventAlerts,
      @NonNull MaterialButton buttonPhoneCall, @NonNull MaterialButton buttonPush,
      @NonNull MaterialButton buttonSMS, @NonNull MaterialButton buttonWinningBets,
      @NonNull Group groupNotLoggedIn, @NonNull SwitchCompat switchEmail,
      @NonNull SwitchCompat switchEventAlerts, @NonNull SwitchCompat switchPhoneCall,
      @NonNull SwitchCompat switchPush, @NonNull SwitchCompat switchSMS,
      @NonNull SwitchCompat switchWinningBets, @NonNull TextView textViewContactThem,
      @NonNull TextView textViewNotificationInfo, @NonNull TextView textViewSendNotifications) {
    this.rootView = rootView;
    this.buttonEmail = buttonEmail;
    this.buttonEventAlerts = buttonEventAlerts;
    this.buttonPhoneCall = buttonPhoneCall;
    this.buttonPush = buttonPush;
    this.buttonSMS = buttonSMS;
    this.buttonWinningBets = buttonWinningBets;
    this.groupNotLoggedIn = groupNotLoggedIn;
    this.switchEmail = switchEmail;
    this.switchEventAlerts = switchEventAlerts;
    this.switchPhoneCall = switchPhoneCall;
    this.switchPush = switchPush;
    this.switchSMS = switchSMS;
    this.switchWinningBets = switchWinningBets;
    this.textViewContactThem = textViewContactThem;
    this.textViewNotificationInfo = textViewNotificationInfo;
    this.textViewSendNotifications = textViewSendNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    // An attachToParent of true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Worked example: a layout missing switchPush passes the first ten lookups and breaks on the
    // eleventh with id set to R.id.switchPush. It skips the last five lookups, and the exception
    // message ends in that id's resource name.
    missingId: {
      id = R.id.buttonEmail;
      MaterialButton buttonEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmail == null) {
        break missingId;
      }

      id = R.id.buttonEventAlerts;
      MaterialButton buttonEventAlerts = ViewBindings.findChildViewById(rootView, id);
      if (buttonEventAlerts == null) {
        break missingId;
      }

      id = R.id.buttonPhoneCall;
      MaterialButton buttonPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoneCall == null) {
        break missingId;
      }

      id = R.id.buttonPush;
      MaterialButton buttonPush = ViewBindings.findChildViewById(rootView, id);
      if (buttonPush == null) {
        break missingId;
      }

      id = R.id.buttonSMS;
      MaterialButton buttonSMS = ViewBindings.findChildViewById(rootView, id);
      if (buttonSMS == null) {
        break missingId;
      }

      id = R.id.buttonWinningBets;
      MaterialButton buttonWinningBets = ViewBindings.findChildViewById(rootView, id);
      if (buttonWinningBets == null) {
        break missingId;
      }

      id = R.id.groupNotLoggedIn;
      Group groupNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (groupNotLoggedIn == null) {
        break missingId;
      }

      id = R.id.switchEmail;
      SwitchCompat switchEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchEmail == null) {
        break missingId;
      }

      id = R.id.switchEventAlerts;
      SwitchCompat switchEventAlerts = ViewBindings.findChildViewById(rootView, id);
      if (switchEventAlerts == null) {
        break missingId;
      }

      id = R.id.switchPhoneCall;
      SwitchCompat switchPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (switchPhoneCall == null) {
        break missingId;
      }

      id = R.id.switchPush;
      SwitchCompat switchPush = ViewBindings.findChildViewById(rootView, id);
      if (switchPush == null) {
        break missingId;
      }

      id = R.id.switchSMS;
      SwitchCompat switchSMS = ViewBindings.findChildViewById(rootView, id);
      if (switchSMS == null) {
        break missingId;
      }

      id = R.id.switchWinningBets;
      SwitchCompat switchWinningBets = ViewBindings.findChildViewById(rootView, id);
      if (switchWinningBets == null) {
        break missingId;
      }

      id = R.id.textViewContactThem;
      TextView textViewContactThem = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactThem == null) {
        break missingId;
      }

      id = R.id.textViewNotificationInfo;
      TextView textViewNotificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationInfo == null) {
        break missingId;
      }

      id = R.id.textViewSendNotifications;
      TextView textViewSendNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendNotifications == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, buttonEmail,
          buttonEventAlerts, buttonPhoneCall, buttonPush, buttonSMS, buttonWinningBets,
          groupNotLoggedIn, switchEmail, switchEventAlerts, switchPhoneCall, switchPush, switchSMS,
          switchWinningBets, textViewContactThem, textViewNotificationInfo,
          textViewSendNotifications);
    }
    // getResourceName returns the form package:type/entry, for example
    // com.zensazo.etopaz:id/buttonEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, the same type the language throws for
    // a null dereference, so callers must read the message to tell the two apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
