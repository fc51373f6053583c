/*
 * Binds the fragment_free_bet layout: inflate builds the view tree and bind finds two children by
 * id. One is the included tabs layout, which is wrapped in its own LayoutTabsBinding; the other is
 * a ViewPager2. The first id not found ends the lookup with an exception naming it.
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

public final class FragmentFreeBetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view; the tabs layout's own views are reached through it.
   */
  @NonNull
  public final LayoutTabsBinding layoutTabs;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentFreeBetBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFreeBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_free_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeBetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.layoutTabs;
      View layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }
      // The tabs view is wrapped as soon as it is found, before viewPager is checked, so this runs
      // even when the pager later proves missing.
      LayoutTabsBinding binding_layoutTabs = LayoutTabsBinding.bind(layoutTabs);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both children were found.
      return new FragmentFreeBetBinding((ConstraintLayout) rootView, binding_layoutTabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
