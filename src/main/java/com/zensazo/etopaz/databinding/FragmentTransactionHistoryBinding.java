/*
 * Binds twelve child views of the fragment_transaction_history layout to final fields of one
 * object. These are three filter buttons and their icons, a no-data group with its image and text,
 * two MaterialCardViews and the transactions RecyclerView. inflate builds the tree using the given
 * parent's layout params and passes the root to bind; bind can also be called on a root that has
 * already been inflated. bind fetches each child in a fixed order and throws on the first one that
 * is absent, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentTransactionHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDateFilter;

  @NonNull
  public final MaterialButton buttonProviderFilter;

  @NonNull
  public final MaterialButton buttonStatusFilter;

  /**
   * groupNoData is a ConstraintLayout Group, a helper whose visibility setting is applied to the
   * views it references rather than a container that holds them.
   */
  @NonNull
  public final Group groupNoData;

  @NonNull
  public final ImageView imageViewDateFilter;

  @NonNull
  public final ImageView imageViewNoTransactions;

  @NonNull
  public final ImageView imageViewProviderFilter;

  @NonNull
  public final ImageView imageViewStatusFilter;

  /**
   * The field named recyclerView holds a MaterialCardView, not a RecyclerView; the list itself is
   * recyclerViewTransactions.
   */
  @NonNull
  public final MaterialCardView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTransactions;

  /**
   * Also a MaterialCardView; field types follow the views declared in the layout, not the field
   * names.
   */
  @NonNull
  public final MaterialCardView shimmerFrameLayout;

  @NonNull
  public final TextView textViewNoTransactions;

  /**
   * Stores all twelve views and the root without checking them; only bind verifies that each one
   * exists.
   */
  public FragmentTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDateFilter, @NonNull MaterialButton buttonProviderFilter,
      @NonNull MaterialButton buttonStatusFilter, @NonNull Group groupNoData,
      @NonNull ImageView imageViewDateFilter, @NonNull ImageView imageViewNoTransactions,
      @NonNull ImageView imageViewProviderFilter, @NonNull ImageView imageViewStatusFilter,
      @NonNull MaterialCardView recyclerView, @NonNull RecyclerView recyclerViewTransactions,
      @NonNull MaterialCardView shimmerFrameLayout, @NonNull TextView textViewNoTransactions) {
    this.rootView = rootView;
    this.buttonDateFilter = buttonDateFilter;
    this.buttonProviderFilter = buttonProviderFilter;
    this.buttonStatusFilter = buttonStatusFilter;
    this.groupNoData = groupNoData;
    this.imageViewDateFilter = imageViewDateFilter;
    this.imageViewNoTransactions = imageViewNoTransactions;
    this.imageViewProviderFilter = imageViewProviderFilter;
    this.imageViewStatusFilter = imageViewStatusFilter;
    this.recyclerView = recyclerView;
    this.recyclerViewTransactions = recyclerViewTransactions;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.textViewNoTransactions = textViewNoTransactions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that inflate returns it rather than parent, and
    // attachToParent then adds it by hand; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed. For
    // example, if imageViewDateFilter is absent, the four lookups before it succeed, id stays
    // R.id.imageViewDateFilter, and the remaining seven lookups are skipped.
    missingId: {
      id = R.id.buttonDateFilter;
      MaterialButton buttonDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonDateFilter == null) {
        break missingId;
      }

      id = R.id.buttonProviderFilter;
      MaterialButton buttonProviderFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonProviderFilter == null) {
        break missingId;
      }

      id = R.id.buttonStatusFilter;
      MaterialButton buttonStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonStatusFilter == null) {
        break missingId;
      }

      id = R.id.groupNoData;
      Group groupNoData = ViewBindings.findChildViewById(rootView, id);
      if (groupNoData == null) {
        break missingId;
      }

      id = R.id.imageViewDateFilter;
      ImageView imageViewDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDateFilter == null) {
        break missingId;
      }

      id = R.id.imageViewNoTransactions;
      ImageView imageViewNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoTransactions == null) {
        break missingId;
      }

      id = R.id.imageViewProviderFilter;
      ImageView imageViewProviderFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProviderFilter == null) {
        break missingId;
      }

      id = R.id.imageViewStatusFilter;
      ImageView imageViewStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatusFilter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaterialCardView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewTransactions;
      RecyclerView recyclerViewTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTransactions == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      MaterialCardView shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.textViewNoTransactions;
      TextView textViewNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoTransactions == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException before a binding is built.
      return new FragmentTransactionHistoryBinding((ConstraintLayout) rootView, buttonDateFilter,
          buttonProviderFilter, buttonStatusFilter, groupNoData, imageViewDateFilter,
          imageViewNoTransactions, imageViewProviderFilter, imageViewStatusFilter, recyclerView,
          recyclerViewTransactions, shimmerFrameLayout, textViewNoTransactions);
    }
    // getResourceName yields "package:type/entry", e.g. "com.zensazo.etopaz:id/groupNoData". An
    // ID unknown to the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the failure is thrown rather than returned as null, a caller either gets a complete
    // binding or gets this exception naming a single missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
