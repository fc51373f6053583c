/*
 * Binds the search field, RecyclerView and divider of the fragment_timezone layout to final
 * fields. inflate creates the view tree and delegates to bind. bind looks up the three children in
 * a fixed order and either returns a binding or throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;

public final class FragmentTimezoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final RecyclerView recyclerViewTimezones;

  @NonNull
  public final View viewDivider;

  public FragmentTimezoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextSearch, @NonNull RecyclerView recyclerViewTimezones,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.recyclerViewTimezones = recyclerViewTimezones;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than parent, while parent still supplies
    // layout params; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimezoneBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id left at that view's ID; for example, a missing
    // recyclerViewTimezones skips the viewDivider lookup, and the error names
    // recyclerViewTimezones.
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.recyclerViewTimezones;
      RecyclerView recyclerViewTimezones = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTimezones == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentTimezoneBinding((ConstraintLayout) rootView, editTextSearch,
          recyclerViewTimezones, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so a returned binding
    // never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
