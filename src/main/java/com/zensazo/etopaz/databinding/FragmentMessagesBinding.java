/*
 * Wraps the fragment_messages layout in a typed holder. inflate creates the view tree and always
 * hands it to bind, and bind also accepts a tree inflated elsewhere. bind looks up seven required
 * children by resource id in a fixed order. Only when all of them are found does it build the
 * binding around the root cast to FrameLayout. Each instance keeps its own final references to the
 * views of one inflated tree.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A ConstraintLayout Group, so a change to its visibility applies to each view it references,
   * not to a single widget.
   */
  @NonNull
  public final Group groupNoData;

  @NonNull
  public final ImageView imageViewNoData;

  /**
   * Typed as MaterialCardView, not RecyclerView; the list widget is recyclerViewMessages below.
   */
  @NonNull
  public final MaterialCardView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewMessages;

  @NonNull
  public final MaterialCardView shimmerFrameLayout;

  @NonNull
  public final TextView textViewNoDataTitle;

  @NonNull
  public final TextView textViewNoDataTitleDescription;

  public FragmentMessagesBinding(@NonNull FrameLayout rootView, @NonNull Group groupNoData,
      @NonNull ImageView imageViewNoData, @NonNull MaterialCardView recyclerView,
      @NonNull RecyclerView recyclerViewMessages, @NonNull MaterialCardView shimmerFrameLayout,
      @NonNull TextView textViewNoDataTitle, @NonNull TextView textViewNoDataTitleDescription) {
    this.rootView = rootView;
    this.groupNoData = groupNoData;
    this.imageViewNoData = imageViewNoData;
    this.recyclerView = recyclerView;
    this.recyclerViewMessages = recyclerViewMessages;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.textViewNoDataTitle = textViewNoDataTitle;
    this.textViewNoDataTitleDescription = textViewNoDataTitleDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it; attaching is decided on the next line.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree either way, so a layout that lacks any required id fails here.
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id always holds the last id tried, so after a break it names the first child that was not
    // found; later ids are never checked.
    missingId: {
      id = R.id.groupNoData;
      // findChildViewById searches below rootView, so an id set on the root itself would not
      // satisfy a lookup.
      Group groupNoData = ViewBindings.findChildViewById(rootView, id);
      if (groupNoData == null) {
        break missingId;
      }

      id = R.id.imageViewNoData;
      ImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaterialCardView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewMessages;
      RecyclerView recyclerViewMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMessages == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      MaterialCardView shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.textViewNoDataTitle;
      TextView textViewNoDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoDataTitle == null) {
        break missingId;
      }

      id = R.id.textViewNoDataTitleDescription;
      TextView textViewNoDataTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoDataTitleDescription == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentMessagesBinding((FrameLayout) rootView, groupNoData, imageViewNoData,
          recyclerView, recyclerViewMessages, shimmerFrameLayout, textViewNoDataTitle,
          textViewNoDataTitleDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
