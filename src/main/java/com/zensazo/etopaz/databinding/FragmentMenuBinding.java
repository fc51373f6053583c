/*
 * Binds the main menu layout to typed references: inflate builds the view tree and hands its root
 * to bind. bind looks up thirty child views under that root: nineteen buttons, three cards, a
 * toolbar container, three constraint groups, a guideline, an image, a Compose host and a version
 * label. It stores them with the root in one holder of final fields. Lookups follow the field
 * order, and the first absent child ends binding with a NullPointerException. Callers can then
 * read the fields for the life of that view tree instead of searching it again.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Root of the menu layout and the value getRoot returns; bind casts its argument to
   * ConstraintLayout only after all thirty lookups succeed, so a root of another type fails there
   * with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The nineteen MaterialButton fields are found purely by id, so renaming or removing one of
   * those ids in the layout makes bind throw rather than leave the field null.
   */
  @NonNull
  public final MaterialButton buttonAboutTheApp;

  @NonNull
  public final MaterialButton buttonBettingRules;

  @NonNull
  public final MaterialButton buttonBonus;

  @NonNull
  public final MaterialButton buttonContactUs;

  @NonNull
  public final MaterialButton buttonDeposit;

  @NonNull
  public final MaterialButton buttonFreeBet;

  @NonNull
  public final MaterialButton buttonLogIn;

  @NonNull
  public final MaterialButton buttonLogOut;

  @NonNull
  public final MaterialButton buttonMessages;

  @NonNull
  public final MaterialButton buttonMyAccount;

  @NonNull
  public final MaterialButton buttonMyBets;

  @NonNull
  public final MaterialButton buttonNews;

  @NonNull
  public final MaterialButton buttonPromotions;

  @NonNull
  public final MaterialButton buttonRegister;

  @NonNull
  public final MaterialButton buttonResults;

  @NonNull
  public final MaterialButton buttonSettings;

  @NonNull
  public final MaterialButton buttonTermsAndConditions;

  @NonNull
  public final MaterialButton buttonTransactionHistory;

  @NonNull
  public final MaterialButton buttonWithdraw;

  /**
   * The three cards are required like every other child, each under its own id.
   */
  @NonNull
  public final MaterialCardView cardViewFirstSection;

  @NonNull
  public final MaterialCardView cardViewSecondSection;

  @NonNull
  public final MaterialCardView cardViewThirdSection;

  /**
   * A nested ConstraintLayout under the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutToolbar;

  /**
   * The three Group fields are ConstraintLayout helpers that reference other views; they are
   * looked up like ordinary views, so each needs its own id in the layout.
   */
  @NonNull
  public final Group groupDepositWithdraw;

  @NonNull
  public final Group groupNotLoggedIn;

  @NonNull
  public final Group groupRegisterLogin;

  /**
   * The Guideline is a helper view too, but it is bound like any other child, so bind fails if it
   * is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  /**
   * bind only locates this ComposeView among the classic views and sets no content on it.
   */
  @NonNull
  public final ComposeView softUpdateComposeView;

  /**
   * A plain TextView; bind finds it and leaves its text as the layout defines it.
   */
  @NonNull
  public final TextView textViewAppVersion;

  /**
   * Assigns the thirty-one references in parameter order with no checks; argument order must match
   * the field list exactly, because many neighbours share a type and a swap would still compile.
   */
  public FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAboutTheApp, @NonNull MaterialButton buttonBettingRules,
      @NonNull MaterialButton buttonBonus, @NonNull MaterialButton buttonContactUs,
      @NonNull MaterialButton buttonDeposit, @NonNull MaterialButton buttonFreeBet,
      @NonNull MaterialButton buttonLogIn, @NonNull MaterialButton buttonLogOut,
      @NonNull MaterialButton buttonMessages, @NonNull MaterialButton buttonMyAccount,
      @NonNull MaterialButton buttonMyBets, @NonNull MaterialButton buttonNews,
      @NonNull MaterialButton buttonPromotions, @NonNull MaterialButton buttonRegister,
      @NonNull MaterialButton buttonResults, @NonNull MaterialButton buttonSettings,
      @NonNull MaterialButton buttonTermsAndConditions,
      @NonNull MaterialButton buttonTransactionHistory, @NonNull MaterialButton buttonWithdraw,
      @NonNull MaterialCardView cardViewFirstSection,
      @NonNull MaterialCardView cardViewSecondSection,
      @NonNull MaterialCardView cardViewThirdSection,
      @NonNull ConstraintLayout constraintLayoutToolbar, @NonNull Group groupDepositWithdraw,
      @NonNull Group groupNotLoggedIn, @NonNull Group groupRegisterLogin,
      @NonNull Guideline guideline, @NonNull ImageView imageView,
      @NonNull ComposeView softUpdateComposeView, @NonNull TextView textViewAppVersion) {
    this.rootView = rootView;
    this.buttonAboutTheApp = buttonAboutTheApp;
    this.buttonBettingRules = buttonBettingRules;
    this.buttonBonus = buttonBonus;
    this.buttonContactUs = buttonContactUs;
    this.buttonDeposit = buttonDeposit;
    this.buttonFreeBet = buttonFreeBet;
    this.buttonLogIn = buttonLogIn;
    this.buttonLogOut = buttonLogOut;
    this.buttonMessages = buttonMessages;
    this.buttonMyAccount = buttonMyAccount;
    this.buttonMyBets = buttonMyBets;
    this.buttonNews = buttonNews;
    this.buttonPromotions = buttonPromotions;
    this.buttonRegister = buttonRegister;
    this.buttonResults = buttonResults;
    this.buttonSettings = buttonSettings;
    this.buttonTermsAndConditions = buttonTermsAndConditions;
    this.buttonTransactionHistory = buttonTransactionHistory;
    this.buttonWithdraw = buttonWithdraw;
    this.cardViewFirstSection = cardViewFirstSection;
    this.cardViewSecondSection = cardViewSecondSection;
    this.cardViewThirdSection = cardViewThirdSection;
    this.constraintLayoutToolbar = constraintLayoutToolbar;
    this.groupDepositWithdraw = groupDepositWithdraw;
    this.groupNotLoggedIn = groupNotLoggedIn;
    this.groupRegisterLogin = groupRegisterLogin;
    this.guideline = guideline;
    this.imageView = imageView;
    this.softUpdateComposeView = softUpdateComposeView;
    this.textViewAppVersion = textViewAppVersion;
  }

  /**
   * Returns the stored root rather than doing a fresh lookup, so it stays the view that was passed
   * to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the menu root itself, which bind needs, while parent
    // still supplies layout parameters; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // throw below, with id still naming the view that was not found.
    missingId: {
      // Lookups run in field order, so the first missing id in this sequence is the one reported
      // even if several are absent; with both buttonBonus and buttonNews removed, only buttonBonus
      // appears in the message.
      id = R.id.buttonAboutTheApp;
      MaterialButton buttonAboutTheApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonAboutTheApp == null) {
        break missingId;
      }

      id = R.id.buttonBettingRules;
      MaterialButton buttonBettingRules = ViewBindings.findChildViewById(rootView, id);
      if (buttonBettingRules == null) {
        break missingId;
      }

      id = R.id.buttonBonus;
      MaterialButton buttonBonus = ViewBindings.findChildViewById(rootView, id);
      if (buttonBonus == null) {
        break missingId;
      }

      id = R.id.buttonContactUs;
      MaterialButton buttonContactUs = ViewBindings.findChildViewById(rootView, id);
      if (buttonContactUs == null) {
        break missingId;
      }

      id = R.id.buttonDeposit;
      MaterialButton buttonDeposit = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeposit == null) {
        break missingId;
      }

      id = R.id.buttonFreeBet;
      MaterialButton buttonFreeBet = ViewBindings.findChildViewById(rootView, id);
      if (buttonFreeBet == null) {
        break missingId;
      }

      // buttonLogIn and buttonLogOut are both required, so the layout has to contain both at once,
      // whichever of them is visible.
      id = R.id.buttonLogIn;
      MaterialButton buttonLogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogIn == null) {
        break missingId;
      }

      id = R.id.buttonLogOut;
      MaterialButton buttonLogOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogOut == null) {
        break missingId;
      }

      id = R.id.buttonMessages;
      MaterialButton buttonMessages = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessages == null) {
        break missingId;
      }

      id = R.id.buttonMyAccount;
      MaterialButton buttonMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccount == null) {
        break missingId;
      }

      id = R.id.buttonMyBets;
      MaterialButton buttonMyBets = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyBets == null) {
        break missingId;
      }

      id = R.id.buttonNews;
      MaterialButton buttonNews = ViewBindings.findChildViewById(rootView, id);
      if (buttonNews == null) {
        break missingId;
      }

      id = R.id.buttonPromotions;
      MaterialButton buttonPromotions = ViewBindings.findChildViewById(rootView, id);
      if (buttonPromotions == null) {
        break missingId;
      }

      id = R.id.buttonRegister;
      MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.buttonResults;
      MaterialButton buttonResults = ViewBindings.findChildViewById(rootView, id);
      if (buttonResults == null) {
        break missingId;
      }

      id = R.id.buttonSettings;
      MaterialButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.buttonTermsAndConditions;
      MaterialButton buttonTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (buttonTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.buttonTransactionHistory;
      MaterialButton buttonTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonTransactionHistory == null) {
        break missingId;
      }

      id = R.id.buttonWithdraw;
      MaterialButton buttonWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (buttonWithdraw == null) {
        break missingId;
      }

      // From here the result type changes from one lookup to the next; the declared variable type
      // fixes what findChildViewById must return, so a layout view of another class throws
      // ClassCastException instead of a missing-view error.
      id = R.id.cardViewFirstSection;
      MaterialCardView cardViewFirstSection = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFirstSection == null) {
        break missingId;
      }

      id = R.id.cardViewSecondSection;
      MaterialCardView cardViewSecondSection = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSecondSection == null) {
        break missingId;
      }

      id = R.id.cardViewThirdSection;
      MaterialCardView cardViewThirdSection = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThirdSection == null) {
        break missingId;
      }

      id = R.id.constraintLayoutToolbar;
      ConstraintLayout constraintLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.groupDepositWithdraw;
      Group groupDepositWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (groupDepositWithdraw == null) {
        break missingId;
      }

      id = R.id.groupNotLoggedIn;
      Group groupNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (groupNotLoggedIn == null) {
        break missingId;
      }

      id = R.id.groupRegisterLogin;
      Group groupRegisterLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupRegisterLogin == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The generic id imageView is matched exactly, so the layout must use that same id for this
      // image.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The Compose host is required like the rest, so a layout variant without
      // softUpdateComposeView cannot be bound by this class.
      id = R.id.softUpdateComposeView;
      ComposeView softUpdateComposeView = ViewBindings.findChildViewById(rootView, id);
      if (softUpdateComposeView == null) {
        break missingId;
      }

      id = R.id.textViewAppVersion;
      TextView textViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null; the root cast also happens here,
      // after the children are found.
      return new FragmentMenuBinding((ConstraintLayout) rootView, buttonAboutTheApp,
          buttonBettingRules, buttonBonus, buttonContactUs, buttonDeposit, buttonFreeBet,
          buttonLogIn, buttonLogOut, buttonMessages, buttonMyAccount, buttonMyBets, buttonNews,
          buttonPromotions, buttonRegister, buttonResults, buttonSettings,
          buttonTermsAndConditions, buttonTransactionHistory, buttonWithdraw, cardViewFirstSection,
          cardViewSecondSection, cardViewThirdSection, constraintLayoutToolbar,
          groupDepositWithdraw, groupNotLoggedIn, groupRegisterLogin, guideline, imageView,
          softUpdateComposeView, textViewAppVersion);
    }
    // id holds the resource id of the failed lookup; getResourceName renders it as
    // package:type/entry, for example ending in id/guideline if that view is absent, and the
    // result is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
