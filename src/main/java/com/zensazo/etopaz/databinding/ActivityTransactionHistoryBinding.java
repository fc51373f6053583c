/*
 * Holds typed references to the views of the transaction-history screen so callers do not repeat
 * id lookups. Both inflate overloads create R.layout.activity_transaction_history and pass its
 * root to bind. bind finds each required child by id, wraps the tabs section in its own
 * LayoutTabsBinding, and hands everything to the constructor. All fields are final and set once,
 * so a binding always reflects the view tree it was built from. A missing required view stops bind
 * with a NullPointerException that names the absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;

public final class ActivityTransactionHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewConnection;

  @NonNull
  public final ComposeView composeViewError;

  @NonNull
  public final ImageView imageViewBack;

  /**
   * Wraps the included tabs section, so its inner views are reached through this nested binding
   * rather than through fields of this class.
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
   * bind creates instances through this constructor only after checking every lookup for null;
   * anyone calling it directly must supply the same ten non-null views plus the root.
   */
  public ActivityTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewConnection, @NonNull ComposeView composeViewError,
      @NonNull ImageView imageViewBack, @NonNull LayoutTabsBinding layoutTabs,
      @NonNull TextView textViewToolbarTitle, @NonNull View viewBackground,
      @NonNull View viewDialogDim, @NonNull ViewPager2 viewPager,
      @NonNull View viewToolbarBackground, @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.composeViewConnection = composeViewConnection;
    this.composeViewError = composeViewError;
    this.imageViewBack = imageViewBack;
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
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no container: the layout is inflated without parent layout params
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build layout params that
    // suit the parent without adding the view yet. Attaching is then done explicitly below, so
    // bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set. Reaching the return inside the block means all ten views were found.
    missingId: {
      // Each step sets id before its lookup so that, after a break, id names the view that was
      // missing. Lookups run in this fixed order, so only the first absent view is reported.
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
      // The included layout's root is bound into its own binding at this point, and any exception
      // from LayoutTabsBinding.bind propagates out before the remaining lookups run.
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

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // raises ClassCastException here.
      return new ActivityTransactionHistoryBinding((ConstraintLayout) rootView,
          composeViewConnection, composeViewError, imageViewBack, binding_layoutTabs,
          textViewToolbarTitle, viewBackground, viewDialogDim, viewPager,
          viewToolbarBackground, viewToolbarDivider);
    }
    // Reached only after a break. getResourceName turns the numeric id into a readable name of the
    // form package:id/entry. For example, if viewPager is absent while the seven views before it
    // were found, id holds R.id.viewPager and the message ends with id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
