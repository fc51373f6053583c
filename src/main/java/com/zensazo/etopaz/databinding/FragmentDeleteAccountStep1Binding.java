/*
 * Binds the fragment_delete_account_step1 layout, exposing a button, two text views and an image
 * view beneath a ConstraintLayout root. inflate builds the layout and calls bind. bind looks up
 * the four children by id in order and either returns a binding with every field set or throws,
 * naming the first id it could not find.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentDeleteAccountStep1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonChooseFile2;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imageView2;

  public FragmentDeleteAccountStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonChooseFile2, @NonNull TextView contentText,
      @NonNull TextView headerText, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.buttonChooseFile2 = buttonChooseFile2;
    this.contentText = contentText;
    this.headerText = headerText;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root, not parent, is passed to bind. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_delete_account_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is buttonChooseFile2, contentText, headerText, then imageView2. If
      // contentText and imageView2 are both absent, the error names contentText.
      id = R.id.buttonChooseFile2;
      MaterialButton buttonChooseFile2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseFile2 == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Built only once all four lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentDeleteAccountStep1Binding((ConstraintLayout) rootView, buttonChooseFile2,
          contentText, headerText, imageView2);
    }
    // The failing id's resource name makes the exception text readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
