/*
 * Wraps the bonus screen layout, a ConstraintLayout holding a tab bar and a ViewPager2, in typed
 * fields. inflate builds the view tree from R.layout.fragment_bonus and hands its root to bind.
 * bind looks up each required child by id, builds the tab bar's own binding from the found view,
 * and returns the holder. Any absent child ends in a NullPointerException that names its id.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;

public final class FragmentBonusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a whole nested binding rather than a single view, so the tab bar's children are reached
   * through this field.
   */
  @NonNull
  public final LayoutTabsBinding layoutTabs;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTabsBinding layoutTabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutTabs = layoutTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view. Attaching
    // happens only in the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layoutTabs;
      View layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the pager lookup runs.
      LayoutTabsBinding binding_layoutTabs = LayoutTabsBinding.bind(layoutTabs);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentBonusBinding((ConstraintLayout) rootView, binding_layoutTabs, viewPager);
    }
    // id still holds the first lookup that failed, e.g. com.zensazo.etopaz:id/viewPager when
    // only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
