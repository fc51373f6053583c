/*
 * Holds typed references to the views of the fragment_complete_info layout: one button, four
 * ComposeView hosts, a progress bar, a scroll view and seven text views under a ConstraintLayout
 * root. inflate builds the layout and passes its root to bind, and bind can also be called on a
 * root that is already inflated. bind looks up each child by id in a fixed order and either
 * returns a binding with every field set or throws. All fields are final and are set once by the
 * constructor.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Implements ViewBinding, so code that handles any binding can reach the layout root through
 * getRoot.
 */
public final class FragmentCompleteInfoBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a layout with a different root type fails with
   * a ClassCastException instead of producing a binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonUpdateChanges;

  /**
   * The ComposeView fields are only references to host views; this class sets no content on them.
   */
  @NonNull
  public final ComposeView composeViewBirthDateSelection;

  @NonNull
  public final ComposeView composeViewCityAndTownSelection;

  @NonNull
  public final ComposeView composeViewEmailInput;

  @NonNull
  public final ComposeView composeViewGenderSelection;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textViewBirthDateLabel;

  @NonNull
  public final TextView textViewCompleteYourInfoDescription;

  @NonNull
  public final TextView textViewCompleteYourInfoTitle;

  @NonNull
  public final TextView textViewCountryLabel;

  @NonNull
  public final TextView textViewEmailLabel;

  @NonNull
  public final TextView textViewGenderLabel;

  @NonNull
  public final TextView textViewTownLabel;

  /**
   * Stores the views exactly as given, with no lookups or null checks. Building an instance by
   * hand therefore skips the checks that bind performs.
   */
  public FragmentCompleteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonUpdateChanges, @NonNull ComposeView composeViewBirthDateSelection,
      @NonNull ComposeView composeViewCityAndTownSelection, @NonNull ComposeView composeViewEmailInput,
      @NonNull ComposeView composeViewGenderSelection, @NonNull ProgressBar loadingBar,
      @NonNull ScrollView scrollView2, @NonNull TextView textViewBirthDateLabel,
      @NonNull TextView textViewCompleteYourInfoDescription,
      @NonNull TextView textViewCompleteYourInfoTitle, @NonNull TextView textViewCountryLabel,
      @NonNull TextView textViewEmailLabel, @NonNull TextView textViewGenderLabel,
      @NonNull TextView textViewTownLabel) {
    this.rootView = rootView;
    this.buttonUpdateChanges = buttonUpdateChanges;
    this.composeViewBirthDateSelection = composeViewBirthDateSelection;
    this.composeViewCityAndTownSelection = composeViewCityAndTownSelection;
    this.composeViewEmailInput = composeViewEmailInput;
    this.composeViewGenderSelection = composeViewGenderSelection;
    this.loadingBar = loadingBar;
    this.scrollView2 = scrollView2;
    this.textViewBirthDateLabel = textViewBirthDateLabel;
    this.textViewCompleteYourInfoDescription = textViewCompleteYourInfoDescription;
    this.textViewCompleteYourInfoTitle = textViewCompleteYourInfoTitle;
    this.textViewCountryLabel = textViewCountryLabel;
    this.textViewEmailLabel = textViewEmailLabel;
    this.textViewGenderLabel = textViewGenderLabel;
    this.textViewTownLabel = textViewTownLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   * When it is false, parent may be null and the root comes back detached.
   */
  @NonNull
  public static FragmentCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // A non-null parent still supplies the root's layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_complete_info, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child, using the layout params set during inflation.
      parent.addView(root);
    }
    // Lookups run after attaching, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves the fourteen child views beneath rootView by id, and rootView itself is only cast,
   * never looked up. A lookup that returns null ends the labelled block early.
   */
  @NonNull
  public static FragmentCompleteInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so id names the view being tried when a break
      // fires. The order decides what is reported: if loadingBar and textViewTownLabel were both
      // absent, the error would name loadingBar because it is checked first.
      id = R.id.buttonUpdateChanges;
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

      id = R.id.composeViewGenderSelection;
      ComposeView composeViewGenderSelection = ViewBindings.findChildViewById(rootView, id);
      if (composeViewGenderSelection == null) {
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

      id = R.id.textViewBirthDateLabel;
      TextView textViewBirthDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBirthDateLabel == null) {
        break missingId;
      }

      id = R.id.textViewCompleteYourInfoDescription;
      TextView textViewCompleteYourInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompleteYourInfoDescription == null) {
        break missingId;
      }

      id = R.id.textViewCompleteYourInfoTitle;
      TextView textViewCompleteYourInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompleteYourInfoTitle == null) {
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

      id = R.id.textViewGenderLabel;
      TextView textViewGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewGenderLabel == null) {
        break missingId;
      }

      id = R.id.textViewTownLabel;
      TextView textViewTownLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTownLabel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root cast runs last, so a
      // wrong root type shows up only after every child is found.
      return new FragmentCompleteInfoBinding((ConstraintLayout) rootView, buttonUpdateChanges,
          composeViewBirthDateSelection, composeViewCityAndTownSelection, composeViewEmailInput,
          composeViewGenderSelection, loadingBar, scrollView2, textViewBirthDateLabel,
          textViewCompleteYourInfoDescription, textViewCompleteYourInfoTitle, textViewCountryLabel,
          textViewEmailLabel, textViewGenderLabel, textViewTownLabel);
    }
    // Converts the numeric id into its resource name, so the message identifies the view by its id
    // entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
