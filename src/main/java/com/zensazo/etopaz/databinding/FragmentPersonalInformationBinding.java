/*
 * Holds direct references to the 18 child views of the fragment_personal_information layout,
 * together with its ConstraintLayout root. inflate creates the tree unattached, adds it to a
 * parent only on request, and passes the root to bind. bind resolves each ID in declaration order
 * and stops at the first one it cannot find, then throws an exception naming that ID. If no lookup
 * fails, bind casts the root and calls the constructor, whose argument order must match its
 * parameters. Every field is final and set only there.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPersonalInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonUpdateChanges;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view hierarchy. It shows nothing until
   * setContent is called on it, which this class never does.
   */
  @NonNull
  public final ComposeView composeViewBirthDateSelection;

  @NonNull
  public final ComposeView composeViewCityAndTownSelection;

  @NonNull
  public final ComposeView composeViewEmailInput;

  @NonNull
  public final ComposeView composeViewGender;

  @NonNull
  public final LinearLayout layoutPhone1;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textViewBirthDateLabel;

  @NonNull
  public final TextView textViewCountryLabel;

  @NonNull
  public final TextView textViewEmailLabel;

  @NonNull
  public final TextView textViewFullName;

  @NonNull
  public final TextView textViewFullNameLabel;

  @NonNull
  public final TextView textViewGenderLabel;

  @NonNull
  public final TextView textViewPhone1Label;

  @NonNull
  public final TextView textViewPhoneNumber1;

  @NonNull
  public final TextView textViewPrefix1;

  @NonNull
  public final TextView textViewTownLabel;

  /**
   * Many parameters share the TextView type, so swapping two of them in a call still compiles but
   * silently binds the wrong views to these fields. The argument order in bind must follow this
   * parameter list exactly.
   */
  public FragmentPersonalInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonUpdateChanges,
      @NonNull ComposeView composeViewBirthDateSelection,
      @NonNull ComposeView composeViewCityAndTownSelection, @NonNull ComposeView composeViewEmailInput,
      @NonNull ComposeView composeViewGender, @NonNull LinearLayout layoutPhone1,
      @NonNull ProgressBar loadingBar, @NonNull ScrollView scrollView2,
      @NonNull TextView textViewBirthDateLabel, @NonNull TextView textViewCountryLabel,
      @NonNull TextView textViewEmailLabel, @NonNull TextView textViewFullName,
      @NonNull TextView textViewFullNameLabel, @NonNull TextView textViewGenderLabel,
      @NonNull TextView textViewPhone1Label, @NonNull TextView textViewPhoneNumber1,
      @NonNull TextView textViewPrefix1, @NonNull TextView textViewTownLabel) {
    this.rootView = rootView;
    this.buttonUpdateChanges = buttonUpdateChanges;
    this.composeViewBirthDateSelection = composeViewBirthDateSelection;
    this.composeViewCityAndTownSelection = composeViewCityAndTownSelection;
    this.composeViewEmailInput = composeViewEmailInput;
    this.composeViewGender = composeViewGender;
    this.layoutPhone1 = layoutPhone1;
    this.loadingBar = loadingBar;
    this.scrollView2 = scrollView2;
    this.textViewBirthDateLabel = textViewBirthDateLabel;
    this.textViewCountryLabel = textViewCountryLabel;
    this.textViewEmailLabel = textViewEmailLabel;
    this.textViewFullName = textViewFullName;
    this.textViewFullNameLabel = textViewFullNameLabel;
    this.textViewGenderLabel = textViewGenderLabel;
    this.textViewPhone1Label = textViewPhone1Label;
    this.textViewPhoneNumber1 = textViewPhoneNumber1;
    this.textViewPrefix1 = textViewPrefix1;
    this.textViewTownLabel = textViewTownLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets layout params come from the parent
    // while attachment stays under the caller's control below.
    View root = inflater.inflate(R.layout.fragment_personal_information, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInformationBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block and leaves id set to the
    // failing ID. The return inside the block runs only when all 18 lookups succeed.
    missingId: {
      id = R.id.buttonUpdateChanges;
      // findChildViewById searches the tree below rootView and returns null, rather than throwing,
      // when the ID is absent.
      MaterialButton buttonUpdateChanges = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateChanges == null) {
        break missingId;
      }

      id = R.id.composeViewBirthDateSelection;
      ComposeView composeViewBirthDateSelection = ViewBindings.findChildViewById(rootView, id);
      if (composeViewBirthDateSelection == null) {
        break missingId;
      }

      id = R.id.composeViewCityAndTownSelection;
      ComposeView composeViewCityAndTownSelection = ViewBindings.findChildViewById(rootView, id);
      if (composeViewCityAndTownSelection == null) {
        break missingId;
      }

      id = R.id.composeViewEmailInput;
      ComposeView composeViewEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (composeViewEmailInput == null) {
        break missingId;
      }

      id = R.id.composeViewGender;
      ComposeView composeViewGender = ViewBindings.findChildViewById(rootView, id);
      if (composeViewGender == null) {
        break missingId;
      }

      id = R.id.layoutPhone1;
      LinearLayout layoutPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone1 == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // From here on, ten TextViews are looked up in a row. When several of them are missing, only
      // the first in this order is ever reported.
      id = R.id.textViewBirthDateLabel;
      TextView textViewBirthDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBirthDateLabel == null) {
        break missingId;
      }

      id = R.id.textViewCountryLabel;
      TextView textViewCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryLabel == null) {
        break missingId;
      }

      id = R.id.textViewEmailLabel;
      TextView textViewEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmailLabel == null) {
        break missingId;
      }

      id = R.id.textViewFullName;
      TextView textViewFullName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullName == null) {
        break missingId;
      }

      id = R.id.textViewFullNameLabel;
      TextView textViewFullNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullNameLabel == null) {
        break missingId;
      }

      id = R.id.textViewGenderLabel;
      TextView textViewGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewGenderLabel == null) {
        break missingId;
      }

      id = R.id.textViewPhone1Label;
      TextView textViewPhone1Label = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone1Label == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber1;
      TextView textViewPhoneNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber1 == null) {
        break missingId;
      }

      id = R.id.textViewPrefix1;
      TextView textViewPrefix1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrefix1 == null) {
        break missingId;
      }

      id = R.id.textViewTownLabel;
      TextView textViewTownLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTownLabel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise. The
      // argument order mirrors the constructor's parameter list.
      return new FragmentPersonalInformationBinding((ConstraintLayout) rootView,
          buttonUpdateChanges, composeViewBirthDateSelection, composeViewCityAndTownSelection,
          composeViewEmailInput, composeViewGender, layoutPhone1, loadingBar, scrollView2,
          textViewBirthDateLabel, textViewCountryLabel, textViewEmailLabel, textViewFullName,
          textViewFullNameLabel, textViewGenderLabel, textViewPhone1Label, textViewPhoneNumber1,
          textViewPrefix1, textViewTownLabel);
    }
    // Example: if both textViewGenderLabel and textViewTownLabel are missing, the block exits at
    // the fourteenth lookup. id then holds R.id.textViewGenderLabel, and the message names only
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
