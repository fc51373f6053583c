/*
 * Gives typed, non-null references to the views of the activity_bank layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up twelve child ids one at a
 * time and constructs the binding only when every lookup succeeds. The first absent id stops the
 * search and becomes a NullPointerException naming that id, so a half-filled instance never
 * escapes. The included tabs layout is kept as its own LayoutTabsBinding instead of a bare View.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zensazo.etopaz.R;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the view
 * tree it was built from.
 */
public final class ActivityBankBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind casts the root it receives to
   * ConstraintLayout, so a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView buttonM10DepositOverlayActivity;

  @NonNull
  public final ComposeView composeViewConnection;

  @NonNull
  public final ComposeView composeViewError;

  @NonNull
  public final ImageView imageViewBack;

  /**
   * A nested binding rather than a View, so views inside the included tabs layout are reached
   * through this object.
   */
  @NonNull
  public final LayoutTabsBinding layoutTabs;

  @NonNull
  public final FrameLayout overlayDarkBackground;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewDialogDim;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewToolbarBackground;

  @NonNull
  public final View viewToolbarDivider;

  /**
   * Stores the arguments unchecked; bind is the path that proves each one exists before calling
   * this.
   */
  public ActivityBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView buttonM10DepositOverlayActivity,
      @NonNull ComposeView composeViewConnection, @NonNull ComposeView composeViewError,
      @NonNull ImageView imageViewBack, @NonNull LayoutTabsBinding layoutTabs,
      @NonNull FrameLayout overlayDarkBackground, @NonNull TextView textViewToolbarTitle,
      @NonNull View viewBackground, @NonNull View viewDialogDim, @NonNull ViewPager2 viewPager,
      @NonNull View viewToolbarBackground, @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.buttonM10DepositOverlayActivity = buttonM10DepositOverlayActivity;
    this.composeViewConnection = composeViewConnection;
    this.composeViewError = composeViewError;
    this.imageViewBack = imageViewBack;
    this.layoutTabs = layoutTabs;
    this.overlayDarkBackground = overlayDarkBackground;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.viewBackground = viewBackground;
    this.viewDialogDim = viewDialogDim;
    this.viewPager = viewPager;
    this.viewToolbarBackground = viewToolbarBackground;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it would return the
    // parent instead of the layout's root, and bind needs the root. Passing parent still lets it
    // build fitting layout params.
    View root = inflater.inflate(R.layout.activity_bank, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with its id still in "id".
    int id;
    missingId: {
      // Lookups go in the same order as the constructor's parameters, so when several ids are
      // absent, only the earliest in this order is reported.
      id = R.id.buttonM10DepositOverlayActivity;
      ComposeView buttonM10DepositOverlayActivity = ViewBindings.findChildViewById(rootView, id);
      if (buttonM10DepositOverlayActivity == null) {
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

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      View layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }
      // LayoutTabsBinding.bind runs as soon as the include is found, before overlayDarkBackground
      // and the later views are checked.
      LayoutTabsBinding binding_layoutTabs = LayoutTabsBinding.bind(layoutTabs);

      id = R.id.overlayDarkBackground;
      FrameLayout overlayDarkBackground = ViewBindings.findChildViewById(rootView, id);
      if (overlayDarkBackground == null) {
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

      id = R.id.viewDialogDim;
      View viewDialogDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogDim == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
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

      // Reached only after all twelve lookups returned non-null views.
      return new ActivityBankBinding((ConstraintLayout) rootView, buttonM10DepositOverlayActivity,
          composeViewConnection, composeViewError, imageViewBack, binding_layoutTabs,
          overlayDarkBackground, textViewToolbarTitle, viewBackground, viewDialogDim, viewPager,
          viewToolbarBackground, viewToolbarDivider);
    }
    // Turns the id into its full resource name for the message, e.g.
    // "com.zensazo.etopaz:id/viewPager" when viewPager is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
