/*
 * Holds typed references to the views of the activity_my_bets layout, so callers can reach them
 * without their own id lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind finds each required child by id, wraps the tabs child in a LayoutTabsBinding, and
 * passes everything to the constructor. Every field is final and set once, so one instance
 * describes exactly one inflated tree, whose top ConstraintLayout getRoot returns.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;

public final class ActivityMyBetsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewConnection;

  @NonNull
  public final ComposeView composeViewError;

  @NonNull
  public final ConstraintLayout constraintLayoutInfoBackground;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final AppCompatImageButton imageviewAnnotationInfo;

  /**
   * Holds the nested binding that LayoutTabsBinding.bind returns for the view with id layoutTabs,
   * not that View itself.
   */
  @NonNull
  public final LayoutTabsBinding layoutTabs;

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
   * Stores the arguments as given without checking them; bind is the path that confirms each view
   * exists before calling this.
   */
  public ActivityMyBetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewConnection, @NonNull ComposeView composeViewError,
      @NonNull ConstraintLayout constraintLayoutInfoBackground, @NonNull ImageView imageViewBack,
      @NonNull AppCompatImageButton imageviewAnnotationInfo, @NonNull LayoutTabsBinding layoutTabs,
      @NonNull TextView textViewToolbarTitle, @NonNull View viewBackground,
      @NonNull View viewDialogDim, @NonNull ViewPager2 viewPager,
      @NonNull View viewToolbarBackground, @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.composeViewConnection = composeViewConnection;
    this.composeViewError = composeViewError;
    this.constraintLayoutInfoBackground = constraintLayoutInfoBackground;
    this.imageViewBack = imageViewBack;
    this.imageviewAnnotationInfo = imageviewAnnotationInfo;
    this.layoutTabs = layoutTabs;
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
  public static ActivityMyBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attachment to the next step. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBetsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, id still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.composeViewConnection;
      // findChildViewById searches below rootView and returns null when no view has the id. A null
      // breaks out of the block to the error path, so later lookups never run.
      ComposeView composeViewConnection = ViewBindings.findChildViewById(rootView, id);
      if (composeViewConnection == null) {
        break missingId;
      }

      id = R.id.composeViewError;
      ComposeView composeViewError = ViewBindings.findChildViewById(rootView, id);
      if (composeViewError == null) {
        break missingId;
      }

      id = R.id.constraintLayoutInfoBackground;
      ConstraintLayout constraintLayoutInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutInfoBackground == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageview_annotation_info;
      AppCompatImageButton imageviewAnnotationInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAnnotationInfo == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      View layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }
      // Only the tabs child is turned into a nested binding here; the constructor takes that
      // binding, not the raw view.
      LayoutTabsBinding binding_layoutTabs = LayoutTabsBinding.bind(layoutTabs);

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

      // Reached only when all twelve lookups succeeded. The cast requires the layout's root to be
      // a ConstraintLayout, or a ClassCastException is thrown.
      return new ActivityMyBetsBinding((ConstraintLayout) rootView, composeViewConnection,
          composeViewError, constraintLayoutInfoBackground, imageViewBack, imageviewAnnotationInfo,
          binding_layoutTabs, textViewToolbarTitle, viewBackground, viewDialogDim, viewPager,
          viewToolbarBackground, viewToolbarDivider);
    }
    // Resolves the failing id to its full resource name for the message. For example, if only
    // viewPager is absent, the nine lookups before it pass, id holds R.id.viewPager, and the
    // exception reads "Missing required view with ID: <package>:id/viewPager". Only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
