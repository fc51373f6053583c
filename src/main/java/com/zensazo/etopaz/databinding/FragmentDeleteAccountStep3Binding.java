/*
 * Inflates fragment_delete_account_step3 and binds its root ConstraintLayout and its single
 * required view, a MaterialButton. Only the three-argument inflate is offered; it inflates without
 * attaching, adds the root to the parent when asked, and then calls bind. bind either returns a
 * binding holding the button or throws NullPointerException naming its id.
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

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed access to the views of fragment_delete_account_step3.
 */
public final class FragmentDeleteAccountStep3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonChooseFile2;

  public FragmentDeleteAccountStep3Binding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonChooseFile2) {
    this.rootView = rootView;
    this.buttonChooseFile2 = buttonChooseFile2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a non-null parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.fragment_delete_account_step3, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountStep3Binding bind(@NonNull View rootView) {
    int id;
    // With only one check, breaking out of this block always reports buttonChooseFile2.
    missingId: {
      id = R.id.buttonChooseFile2;
      MaterialButton buttonChooseFile2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseFile2 == null) {
        break missingId;
      }


      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new FragmentDeleteAccountStep3Binding((ConstraintLayout) rootView, buttonChooseFile2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
