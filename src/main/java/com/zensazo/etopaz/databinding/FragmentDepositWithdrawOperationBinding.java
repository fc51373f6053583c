/*
 * Binds the views of the fragment_deposit_withdraw_operation layout to typed final fields, so
 * callers reach each one without their own lookups. A caller either lets inflate build the view
 * tree from the layout or passes an existing tree to bind. Both paths end in bind, which looks up
 * every required id under the root in a fixed order. It then either builds the binding through the
 * constructor or throws at the first id it cannot find. The root must be a NestedScrollView, and
 * getRoot returns it. The fields mix classic widgets, Compose hosts and ConstraintLayout Groups,
 * and each is set once in the constructor and never reassigned.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

/**
 * Implementing ViewBinding lets generic code that only knows that interface still reach the root
 * through getRoot.
 */
public final class FragmentDepositWithdrawOperationBinding implements ViewBinding {
  /**
   * Top of the tree: bind casts the passed view to NestedScrollView to fill this, and every other
   * field is a view found beneath it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonChange;

  @NonNull
  public final MaterialButton buttonDeposit;

  /**
   * Typed as ComposeView rather than a button, so what it shows comes from Compose content set on
   * it at run time, not from widget attributes in the layout.
   */
  @NonNull
  public final ComposeView buttonM10Deposit;

  @NonNull
  public final CardView cardviewM10Info;

  /**
   * Compose host; like the other ComposeView fields it shows nothing until content is set on it
   * after binding.
   */
  @NonNull
  public final ComposeView composeViewAmount;

  @NonNull
  public final ComposeView composeViewBeneficiaryPhoneNumber;

  @NonNull
  public final ComposeView composeViewBonusCode;

  @NonNull
  public final ComposeView composeViewNameSurname;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references in the layout, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group groupDepositWithdraw;

  /**
   * A Group of its own, so the views it references can be shown or hidden apart from those of
   * groupDepositWithdraw and paymentStepsGroup.
   */
  @NonNull
  public final Group groupStep6;

  /**
   * First of six numbered ImageView and TextView step pairs; bind checks all twelve ids, so
   * removing any step view from the layout makes bind throw.
   */
  @NonNull
  public final ImageView imageViewStep1;

  @NonNull
  public final ImageView imageViewStep2;

  @NonNull
  public final ImageView imageViewStep3;

  @NonNull
  public final ImageView imageViewStep4;

  @NonNull
  public final ImageView imageViewStep5;

  @NonNull
  public final ImageView imageViewStep6;

  @NonNull
  public final ImageView imageViewType;

  @NonNull
  public final Group paymentStepsGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewCardCash;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewFirstHint;

  @NonNull
  public final TextView textViewForAddingBalance;

  @NonNull
  public final TextView textViewSecondHint;

  @NonNull
  public final TextView textViewStep1;

  @NonNull
  public final TextView textViewStep2;

  @NonNull
  public final TextView textViewStep3;

  @NonNull
  public final TextView textViewStep4;

  @NonNull
  public final TextView textViewStep5;

  @NonNull
  public final TextView textViewStep6;

  /**
   * Stores each view as handed over, without checks. bind is the path that proves each one
   * non-null before calling this. Many parameters share a type, so the argument order must match
   * this list, or views would silently land in the wrong fields.
   */
  public FragmentDepositWithdrawOperationBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonChange, @NonNull MaterialButton buttonDeposit,
      @NonNull ComposeView buttonM10Deposit, @NonNull CardView cardviewM10Info,
      @NonNull ComposeView composeViewAmount, @NonNull ComposeView composeViewBeneficiaryPhoneNumber,
      @NonNull ComposeView composeViewBonusCode, @NonNull ComposeView composeViewNameSurname,
      @NonNull ConstraintLayout constraintLayout, @NonNull Group groupDepositWithdraw,
      @NonNull Group groupStep6, @NonNull ImageView imageViewStep1, @NonNull ImageView imageViewStep2,
      @NonNull ImageView imageViewStep3, @NonNull ImageView imageViewStep4,
      @NonNull ImageView imageViewStep5, @NonNull ImageView imageViewStep6,
      @NonNull ImageView imageViewType, @NonNull Group paymentStepsGroup,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewCardCash,
      @NonNull TextView textViewDescription, @NonNull TextView textViewFirstHint,
      @NonNull TextView textViewForAddingBalance, @NonNull TextView textViewSecondHint,
      @NonNull TextView textViewStep1, @NonNull TextView textViewStep2,
      @NonNull TextView textViewStep3, @NonNull TextView textViewStep4,
      @NonNull TextView textViewStep5, @NonNull TextView textViewStep6) {
    this.rootView = rootView;
    this.buttonChange = buttonChange;
    this.buttonDeposit = buttonDeposit;
    this.buttonM10Deposit = buttonM10Deposit;
    this.cardviewM10Info = cardviewM10Info;
    this.composeViewAmount = composeViewAmount;
    this.composeViewBeneficiaryPhoneNumber = composeViewBeneficiaryPhoneNumber;
    this.composeViewBonusCode = composeViewBonusCode;
    this.composeViewNameSurname = composeViewNameSurname;
    this.constraintLayout = constraintLayout;
    this.groupDepositWithdraw = groupDepositWithdraw;
    this.groupStep6 = groupStep6;
    this.imageViewStep1 = imageViewStep1;
    this.imageViewStep2 = imageViewStep2;
    this.imageViewStep3 = imageViewStep3;
    this.imageViewStep4 = imageViewStep4;
    this.imageViewStep5 = imageViewStep5;
    this.imageViewStep6 = imageViewStep6;
    this.imageViewType = imageViewType;
    this.paymentStepsGroup = paymentStepsGroup;
    this.progressBar = progressBar;
    this.textViewCardCash = textViewCardCash;
    this.textViewDescription = textViewDescription;
    this.textViewFirstHint = textViewFirstHint;
    this.textViewForAddingBalance = textViewForAddingBalance;
    this.textViewSecondHint = textViewSecondHint;
    this.textViewStep1 = textViewStep1;
    this.textViewStep2 = textViewStep2;
    this.textViewStep3 = textViewStep3;
    this.textViewStep4 = textViewStep4;
    this.textViewStep5 = textViewStep5;
    this.textViewStep6 = textViewStep6;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers get scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositWithdrawOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but attaches nothing, so the inflater can build layout params from parent
    // while attaching stays under this method's control; a null parent is allowed here.
    View root = inflater.inflate(R.layout.fragment_deposit_withdraw_operation, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both factory paths end here, so a layout missing a required id fails the same way whether it
    // was inflated or bound.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's children, not the root itself. The lookup
   * order decides which id is reported: with both buttonDeposit and textViewStep6 absent, the
   * error names buttonDeposit, because it is checked first.
   */
  @NonNull
  public static FragmentDepositWithdrawOperationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.buttonChange;
      // An absent id comes back as null instead of an exception, and this null check turns it into
      // a break carrying that id.
      MaterialButton buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.buttonDeposit;
      MaterialButton buttonDeposit = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeposit == null) {
        break missingId;
      }

      id = R.id.buttonM10Deposit;
      ComposeView buttonM10Deposit = ViewBindings.findChildViewById(rootView, id);
      if (buttonM10Deposit == null) {
        break missingId;
      }

      id = R.id.cardviewM10Info;
      CardView cardviewM10Info = ViewBindings.findChildViewById(rootView, id);
      if (cardviewM10Info == null) {
        break missingId;
      }

      id = R.id.composeViewAmount;
      ComposeView composeViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (composeViewAmount == null) {
        break missingId;
      }

      id = R.id.composeViewBeneficiaryPhoneNumber;
      ComposeView composeViewBeneficiaryPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (composeViewBeneficiaryPhoneNumber == null) {
        break missingId;
      }

      id = R.id.composeViewBonusCode;
      ComposeView composeViewBonusCode = ViewBindings.findChildViewById(rootView, id);
      if (composeViewBonusCode == null) {
        break missingId;
      }

      id = R.id.composeViewNameSurname;
      ComposeView composeViewNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (composeViewNameSurname == null) {
        break missingId;
      }

      // This inner ConstraintLayout is a required child of its own, separate from the
      // NestedScrollView root.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.groupDepositWithdraw;
      // Groups are View subclasses, so they are found by id like any other view even though they
      // draw nothing themselves.
      Group groupDepositWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (groupDepositWithdraw == null) {
        break missingId;
      }

      id = R.id.groupStep6;
      Group groupStep6 = ViewBindings.findChildViewById(rootView, id);
      if (groupStep6 == null) {
        break missingId;
      }

      id = R.id.imageViewStep1;
      ImageView imageViewStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStep1 == null) {
        break missingId;
      }

      id = R.id.imageViewStep2;
      ImageView imageViewStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStep2 == null) {
        break missingId;
      }

      id = R.id.imageViewStep3;
      ImageView imageViewStep3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStep3 == null) {
        break missingId;
      }

      id = R.id.imageViewStep4;
      ImageView imageViewStep4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStep4 == null) {
        break missingId;
      }

      id = R.id.imageViewStep5;
      ImageView imageViewStep5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStep5 == null) {
        break missingId;
      }

      id = R.id.imageViewStep6;
      ImageView imageViewStep6 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStep6 == null) {
        break missingId;
      }

      id = R.id.imageViewType;
      ImageView imageViewType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewType == null) {
        break missingId;
      }

      id = R.id.paymentStepsGroup;
      Group paymentStepsGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentStepsGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewCardCash;
      TextView textViewCardCash = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardCash == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewFirstHint;
      TextView textViewFirstHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstHint == null) {
        break missingId;
      }

      id = R.id.textViewForAddingBalance;
      TextView textViewForAddingBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewForAddingBalance == null) {
        break missingId;
      }

      id = R.id.textViewSecondHint;
      TextView textViewSecondHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondHint == null) {
        break missingId;
      }

      id = R.id.textViewStep1;
      TextView textViewStep1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStep1 == null) {
        break missingId;
      }

      id = R.id.textViewStep2;
      TextView textViewStep2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStep2 == null) {
        break missingId;
      }

      id = R.id.textViewStep3;
      TextView textViewStep3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStep3 == null) {
        break missingId;
      }

      id = R.id.textViewStep4;
      TextView textViewStep4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStep4 == null) {
        break missingId;
      }

      id = R.id.textViewStep5;
      TextView textViewStep5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStep5 == null) {
        break missingId;
      }

      id = R.id.textViewStep6;
      TextView textViewStep6 = ViewBindings.findChildViewById(rootView, id);
      if (textViewStep6 == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The cast throws ClassCastException if the view
      // passed to bind is not a NestedScrollView.
      return new FragmentDepositWithdrawOperationBinding((NestedScrollView) rootView, buttonChange,
          buttonDeposit, buttonM10Deposit, cardviewM10Info, composeViewAmount,
          composeViewBeneficiaryPhoneNumber, composeViewBonusCode, composeViewNameSurname,
          constraintLayout, groupDepositWithdraw, groupStep6, imageViewStep1, imageViewStep2,
          imageViewStep3, imageViewStep4, imageViewStep5, imageViewStep6, imageViewType,
          paymentStepsGroup, progressBar, textViewCardCash, textViewDescription, textViewFirstHint,
          textViewForAddingBalance, textViewSecondHint, textViewStep1, textViewStep2, textViewStep3,
          textViewStep4, textViewStep5, textViewStep6);
    }
    // Turns the numeric id into its package:type/entry resource name so the message says which
    // view is missing. getResourceName throws its own NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException; nothing here catches it, so it reaches
    // whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
