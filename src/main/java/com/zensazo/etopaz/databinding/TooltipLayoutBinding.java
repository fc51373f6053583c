/*
 * Holds direct references to the views of a tooltip layout: a root and an inner ConstraintLayout,
 * a close label and a card, an arrow image, and a content block with its text. Both inflate
 * overloads end in bind, which looks up each child by resource ID in a fixed order. It throws a
 * NullPointerException naming the first one not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.google.android.material.card.MaterialCardView;

public final class TooltipLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView closeTooltip;

  @NonNull
  public final MaterialCardView cvCloseTooltip;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final LinearLayout tooltipContent;

  @NonNull
  public final TextView tooltipText;

  public TooltipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView closeTooltip,
      @NonNull MaterialCardView cvCloseTooltip, @NonNull ImageView icArrow,
      @NonNull LinearLayout tooltipContent, @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.closeTooltip = closeTooltip;
    this.cvCloseTooltip = cvCloseTooltip;
    this.icArrow = icArrow;
    this.tooltipContent = tooltipContent;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root receives no layout
   * parameters from a parent.
   */
  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a given parent shape the root's layout parameters, while
    // the attach step below stays explicit.
    View root = inflater.inflate(R.layout.tooltip_layout, parent, false);
    // A true attachToParent needs a non-null parent, which the single-argument overload never
    // supplies.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on a break, it names the failing view. For
    // example, with cl_content present but close_tooltip absent, the message reports
    // close_tooltip.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.close_tooltip;
      TextView closeTooltip = ViewBindings.findChildViewById(rootView, id);
      if (closeTooltip == null) {
        break missingId;
      }

      id = R.id.cv_close_tooltip;
      MaterialCardView cvCloseTooltip = ViewBindings.findChildViewById(rootView, id);
      if (cvCloseTooltip == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.tooltip_content;
      LinearLayout tooltipContent = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContent == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // All six children were found. Casting the root fails with ClassCastException unless it is a
      // ConstraintLayout.
      return new TooltipLayoutBinding((ConstraintLayout) rootView, clContent, closeTooltip,
          cvCloseTooltip, icArrow, tooltipContent, tooltipText);
    }
    // Resolves the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
