/*
 * Wraps the fragment_payment_web_view layout, whose root is itself a WebView, so binding needs no
 * child lookups. inflate creates the view, attaches it to a parent only on request, and hands it
 * to bind, which casts the root.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensazo.etopaz.R;

public final class FragmentPaymentWebViewBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  @NonNull
  public final WebView webView;

  public FragmentPaymentWebViewBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentWebViewBinding bind(@NonNull View rootView) {
    // The null check makes a missing root fail with a NullPointerException that names rootView,
    // rather than failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // After this, rootView and webView refer to the same object, so either field reaches the
    // single WebView.
    WebView webView = (WebView) rootView;

    return new FragmentPaymentWebViewBinding((WebView) rootView, webView);
  }
}
