/*
 * Gives typed access to the fragment_watchers_bottom_sheet layout: inflate builds the tree and
 * passes its root to bind, which requires one WebView by id and hands it with the root to the
 * constructor, throwing a NullPointerException that names the id when the WebView is absent.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;

public final class FragmentWatchersBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only child view this binding resolves; bind throws rather than leaving it null.
   */
  @NonNull
  public final WebView watchersWebView;

  public FragmentWatchersBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView watchersWebView) {
    this.rootView = rootView;
    this.watchersWebView = watchersWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view rather than parent; attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_watchers_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchersBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.watchersWebView;
      WebView watchersWebView = ViewBindings.findChildViewById(rootView, id);
      if (watchersWebView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentWatchersBottomSheetBinding((ConstraintLayout) rootView, watchersWebView);
    }
    // Reached only when the WebView lookup returned null; id still holds that WebView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
