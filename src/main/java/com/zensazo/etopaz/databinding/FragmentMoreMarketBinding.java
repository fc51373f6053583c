/*
 * Wraps the fragment_more_market layout, whose root is a ConstraintLayout, in a typed holder of
 * ten required child views. inflate builds the tree from the layout resource and always passes it
 * through bind, which can also adopt a tree inflated elsewhere. bind resolves the children one by
 * one in declaration order and builds the binding only if none is missing. Otherwise it throws
 * with the resource name of the first absent id. Each field is final and is set once by the
 * constructor.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentMoreMarketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBackgroundMyBets;

  /**
   * A ComposeView, so this area shows whatever Compose content is set on it rather than child
   * views declared in the layout.
   */
  @NonNull
  public final ComposeView composeViewMoreMarket;

  /**
   * A Group, so its visibility setting reaches every view it references at once.
   */
  @NonNull
  public final Group constraintNoInternetItems;

  @NonNull
  public final ImageView imageViewOpen;

  @NonNull
  public final LinearLayout linearLayoutNoInternet;

  /**
   * A second Group, separate from constraintNoInternetItems, so the two sets of views can be shown
   * or hidden independently.
   */
  @NonNull
  public final Group myBetsGroup;

  @NonNull
  public final TextView textViewBetCount;

  @NonNull
  public final TextView textViewCoefficient;

  @NonNull
  public final TextView textViewMyBets;

  @NonNull
  public final TextView textViewSelectedBetCount;

  public FragmentMoreMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBackgroundMyBets, @NonNull ComposeView composeViewMoreMarket,
      @NonNull Group constraintNoInternetItems, @NonNull ImageView imageViewOpen,
      @NonNull LinearLayout linearLayoutNoInternet, @NonNull Group myBetsGroup,
      @NonNull TextView textViewBetCount, @NonNull TextView textViewCoefficient,
      @NonNull TextView textViewMyBets, @NonNull TextView textViewSelectedBetCount) {
    this.rootView = rootView;
    this.buttonBackgroundMyBets = buttonBackgroundMyBets;
    this.composeViewMoreMarket = composeViewMoreMarket;
    this.constraintNoInternetItems = constraintNoInternetItems;
    this.imageViewOpen = imageViewOpen;
    this.linearLayoutNoInternet = linearLayoutNoInternet;
    this.myBetsGroup = myBetsGroup;
    this.textViewBetCount = textViewBetCount;
    this.textViewCoefficient = textViewCoefficient;
    this.textViewMyBets = textViewMyBets;
    this.textViewSelectedBetCount = textViewSelectedBetCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached, if at all, by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_more_market, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreMarketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Worked example: if the layout lacks textViewCoefficient, the first seven lookups succeed and
    // the eighth sets id to R.id.textViewCoefficient and breaks. textViewMyBets and
    // textViewSelectedBetCount are never looked up, and the exception names textViewCoefficient.
    missingId: {
      id = R.id.buttonBackgroundMyBets;
      MaterialButton buttonBackgroundMyBets = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackgroundMyBets == null) {
        break missingId;
      }

      id = R.id.composeViewMoreMarket;
      ComposeView composeViewMoreMarket = ViewBindings.findChildViewById(rootView, id);
      if (composeViewMoreMarket == null) {
        break missingId;
      }

      id = R.id.constraintNoInternetItems;
      Group constraintNoInternetItems = ViewBindings.findChildViewById(rootView, id);
      if (constraintNoInternetItems == null) {
        break missingId;
      }

      id = R.id.imageViewOpen;
      ImageView imageViewOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOpen == null) {
        break missingId;
      }

      id = R.id.linearLayoutNoInternet;
      LinearLayout linearLayoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoInternet == null) {
        break missingId;
      }

      id = R.id.myBetsGroup;
      Group myBetsGroup = ViewBindings.findChildViewById(rootView, id);
      if (myBetsGroup == null) {
        break missingId;
      }

      id = R.id.textViewBetCount;
      TextView textViewBetCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBetCount == null) {
        break missingId;
      }

      id = R.id.textViewCoefficient;
      TextView textViewCoefficient = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoefficient == null) {
        break missingId;
      }

      id = R.id.textViewMyBets;
      TextView textViewMyBets = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyBets == null) {
        break missingId;
      }

      id = R.id.textViewSelectedBetCount;
      TextView textViewSelectedBetCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedBetCount == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise,
      // even when every child was found.
      return new FragmentMoreMarketBinding((ConstraintLayout) rootView, buttonBackgroundMyBets,
          composeViewMoreMarket, constraintNoInternetItems, imageViewOpen, linearLayoutNoInternet,
          myBetsGroup, textViewBetCount, textViewCoefficient, textViewMyBets,
          textViewSelectedBetCount);
    }
    // Only a break reaches this line, so id is the missing child's id, not the last one in the
    // list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
