/*
 * Binds the fragment_live_chat layout, exposing its chat window view and a ComposeView as typed
 * fields. inflate builds the layout unattached, adds it to the parent only on request, and passes
 * the root to bind, which finds both children by id or throws naming the first missing one.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.livechatinc.inappchat.ChatWindowViewImpl;

public final class FragmentLiveChatBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChatWindowViewImpl embeddedChatWindow;

  @NonNull
  public final ComposeView liveChatCompose;

  public FragmentLiveChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatWindowViewImpl embeddedChatWindow, @NonNull ComposeView liveChatCompose) {
    this.rootView = rootView;
    this.embeddedChatWindow = embeddedChatWindow;
    this.liveChatCompose = liveChatCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root rather than the parent; attaching happens next, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // The ids are snake_case while the fields are camelCase; if embedded_chat_window is missing,
      // the error names it before live_chat_compose is checked.
      id = R.id.embedded_chat_window;
      ChatWindowViewImpl embeddedChatWindow = ViewBindings.findChildViewById(rootView, id);
      if (embeddedChatWindow == null) {
        break missingId;
      }

      id = R.id.live_chat_compose;
      ComposeView liveChatCompose = ViewBindings.findChildViewById(rootView, id);
      if (liveChatCompose == null) {
        break missingId;
      }

      // Built only when both lookups succeeded.
      return new FragmentLiveChatBinding((ConstraintLayout) rootView, embeddedChatWindow,
          liveChatCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
