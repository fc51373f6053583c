/*
 * Gives callers typed references to the views of the fragment_home layout so they need no
 * findViewById calls of their own. A caller either uses inflate, which builds the layout and
 * passes its root to bind, or calls bind directly on a view it has already inflated. bind looks up
 * each required child by id in a fixed sequence and builds the binding only when every lookup
 * succeeds. Otherwise it throws, naming the first id it could not find. The root must be a
 * MotionLayout, and bind stores that same object as both rootView and motionLayout; all fields are
 * final and set once in the constructor.
 */
package com.zensazo.etopaz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zensazo.etopaz.R;
import com.zensazo.etopaz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

/**
 * Each instance is tied to the one view hierarchy it was built from. Inflating again produces a
 * new instance with new references, while an older instance keeps pointing at the older views.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the outermost view of the bound layout and the value getRoot returns. When the binding
   * comes from bind, this and motionLayout refer to one object.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final MaterialButton buttonBackgroundMyBets;

  @NonNull
  public final MaterialButton buttonLogIn;

  @NonNull
  public final MaterialButton buttonRegister;

  @NonNull
  public final CardView cardViewUserData;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarBanners;

  /**
   * A ConstraintLayout Group passes changes to its visibility and elevation on to every view it
   * references. This field, constraintNoItems, groupShimmer and myBetsGroup therefore switch a
   * whole set of views at once rather than a single view.
   */
  @NonNull
  public final Group constraintNoInternetItems;

  @NonNull
  public final Group constraintNoItems;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final WebView eventListWebView;

  /**
   * A ComposeView shows nothing until setContent is called on it with composable content, and the
   * same holds for watchersComposeView.
   */
  @NonNull
  public final ComposeView featureComposeView;

  @NonNull
  public final Group groupShimmer;

  /**
   * Guidelines are invisible positioning helpers in ConstraintLayout and draw nothing. They are
   * exposed so that code can move them, for example with setGuidelinePercent, and shift the views
   * constrained to them.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineToolbar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView imageViewOpen;

  @NonNull
  public final LinearLayout linearLayoutEventListWidget;

  @NonNull
  public final LinearLayout linearLayoutNoInternet;

  @NonNull
  public final LinearLayout linearLayoutNoItems;

  @NonNull
  public final LinearLayout linearLayoutShimmer;

  /**
   * This view is not looked up by id. bind casts the root itself into this field, so it is the
   * same object as rootView.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final Group myBetsGroup;

  @NonNull
  public final TextView noItemsText;

  /**
   * The field name matches the layout id R.id.recycelviewBannner exactly. Renaming the id in the
   * layout changes the R$id constant that bind refers to.
   */
  @NonNull
  public final RecyclerView recycelviewBannner;

  @NonNull
  public final RecyclerView recyclerViewBetTypes;

  @NonNull
  public final RecyclerView recyclerViewGameTypes;

  @NonNull
  public final RecyclerView recyclerViewHomeEvents;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayoutBanner;

  /**
   * This field is typed as LinearLayout, unlike shimmerFrameLayoutBanner, so without a cast only
   * LinearLayout members can be reached through it.
   */
  @NonNull
  public final LinearLayout shimmerFrameLayoutHeaderItem;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewBalanceAmount;

  @NonNull
  public final TextView textViewBalanceCurrency;

  @NonNull
  public final TextView textViewBetCount;

  @NonNull
  public final TextView textViewBonusAmount;

  @NonNull
  public final TextView textViewBonusCurrency;

  @NonNull
  public final TextView textViewBonusLabel;

  @NonNull
  public final TextView textViewCoefficient;

  @NonNull
  public final TextView textViewMyBets;

  @NonNull
  public final TextView textViewSelectedBetCount;

  @NonNull
  public final MaterialDivider view2;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewCountryLeagueName;

  @NonNull
  public final ViewPager2 viewPagerCards;

  @NonNull
  public final View viewToolbarBackground;

  @NonNull
  public final ComposeView watchersComposeView;

  public FragmentHomeBinding(@NonNull MotionLayout rootView,
      @NonNull MaterialButton buttonBackgroundMyBets, @NonNull MaterialButton buttonLogIn,
      @NonNull MaterialButton buttonRegister, @NonNull CardView cardViewUserData,
      @NonNull CollapsingToolbarLayout collapsingToolbarBanners,
      @NonNull Group constraintNoInternetItems, @NonNull Group constraintNoItems,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull WebView eventListWebView,
      @NonNull ComposeView featureComposeView, @NonNull Group groupShimmer,
      @NonNull Guideline guideline, @NonNull Guideline guidelineToolbar, @NonNull ImageView icon,
      @NonNull ImageView imageViewLogo, @NonNull ImageView imageViewOpen,
      @NonNull LinearLayout linearLayoutEventListWidget,
      @NonNull LinearLayout linearLayoutNoInternet, @NonNull LinearLayout linearLayoutNoItems,
      @NonNull LinearLayout linearLayoutShimmer, @NonNull MotionLayout motionLayout,
      @NonNull Group myBetsGroup, @NonNull TextView noItemsText,
      @NonNull RecyclerView recycelviewBannner, @NonNull RecyclerView recyclerViewBetTypes,
      @NonNull RecyclerView recyclerViewGameTypes, @NonNull RecyclerView recyclerViewHomeEvents,
      @NonNull ShimmerFrameLayout shimmerFrameLayoutBanner,
      @NonNull LinearLayout shimmerFrameLayoutHeaderItem, @NonNull TextView textView3,
      @NonNull TextView textViewBalanceAmount, @NonNull TextView textViewBalanceCurrency,
      @NonNull TextView textViewBetCount, @NonNull TextView textViewBonusAmount,
      @NonNull TextView textViewBonusCurrency, @NonNull TextView textViewBonusLabel,
      @NonNull TextView textViewCoefficient, @NonNull TextView textViewMyBets,
      @NonNull TextView textViewSelectedBetCount, @NonNull MaterialDivider view2,
      @NonNull View viewBackground, @NonNull View viewCountryLeagueName,
      @NonNull ViewPager2 viewPagerCards, @NonNull View viewToolbarBackground,
      @NonNull ComposeView watchersComposeView) {
    this.rootView = rootView;
    this.buttonBackgroundMyBets = buttonBackgroundMyBets;
    this.buttonLogIn = buttonLogIn;
    this.buttonRegister = buttonRegister;
    this.cardViewUserData = cardViewUserData;
    this.collapsingToolbarBanners = collapsingToolbarBanners;
    this.constraintNoInternetItems = constraintNoInternetItems;
    this.constraintNoItems = constraintNoItems;
    this.coordinatorLayout = coordinatorLayout;
    this.eventListWebView = eventListWebView;
    this.featureComposeView = featureComposeView;
    this.groupShimmer = groupShimmer;
    this.guideline = guideline;
    this.guidelineToolbar = guidelineToolbar;
    this.icon = icon;
    this.imageViewLogo = imageViewLogo;
    this.imageViewOpen = imageViewOpen;
    this.linearLayoutEventListWidget = linearLayoutEventListWidget;
    this.linearLayoutNoInternet = linearLayoutNoInternet;
    this.linearLayoutNoItems = linearLayoutNoItems;
    this.linearLayoutShimmer = linearLayoutShimmer;
    this.motionLayout = motionLayout;
    this.myBetsGroup = myBetsGroup;
    this.noItemsText = noItemsText;
    this.recycelviewBannner = recycelviewBannner;
    this.recyclerViewBetTypes = recyclerViewBetTypes;
    this.recyclerViewGameTypes = recyclerViewGameTypes;
    this.recyclerViewHomeEvents = recyclerViewHomeEvents;
    this.shimmerFrameLayoutBanner = shimmerFrameLayoutBanner;
    this.shimmerFrameLayoutHeaderItem = shimmerFrameLayoutHeaderItem;
    this.textView3 = textView3;
    this.textViewBalanceAmount = textViewBalanceAmount;
    this.textViewBalanceCurrency = textViewBalanceCurrency;
    this.textViewBetCount = textViewBetCount;
    this.textViewBonusAmount = textViewBonusAmount;
    this.textViewBonusCurrency = textViewBonusCurrency;
    this.textViewBonusLabel = textViewBonusLabel;
    this.textViewCoefficient = textViewCoefficient;
    this.textViewMyBets = textViewMyBets;
    this.textViewSelectedBetCount = textViewSelectedBetCount;
    this.view2 = view2;
    this.viewBackground = viewBackground;
    this.viewCountryLeagueName = viewCountryLeagueName;
    this.viewPagerCards = viewPagerCards;
    this.viewToolbarBackground = viewToolbarBackground;
    this.watchersComposeView = watchersComposeView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout params during inflation; the root is added to it by hand, and only
   * when attachToParent is true. A caller whose container attaches the view on its own passes
   * false, so the view is not added twice.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root. With true it would return parent
    // instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws for a missing view, the root has
      // already been attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required id is checked in sequence, and the current one is kept in id so the failure path
   * can report it. The binding is constructed only when every lookup returns a view. bind works on
   * any view whose layout matches, including a root inflated elsewhere.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed sequence, so when several views are missing, only the first one
      // in the sequence is reported. Reordering the steps changes which id appears in the error.
      id = R.id.buttonBackgroundMyBets;
      // findChildViewById searches below rootView, not rootView itself, and returns null instead
      // of throwing when nothing matches. The null checks depend on that behavior.
      MaterialButton buttonBackgroundMyBets = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackgroundMyBets == null) {
        break missingId;
      }

      id = R.id.buttonLogIn;
      // If the id exists but belongs to a view of another class, the assignment fails with
      // ClassCastException, not with the missing-view error below. The same applies to every typed
      // lookup in this block.
      MaterialButton buttonLogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogIn == null) {
        break missingId;
      }

      id = R.id.buttonRegister;
      MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.cardViewUserData;
      CardView cardViewUserData = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUserData == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarBanners;
      CollapsingToolbarLayout collapsingToolbarBanners = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarBanners == null) {
        break missingId;
      }

      id = R.id.constraintNoInternetItems;
      Group constraintNoInternetItems = ViewBindings.findChildViewById(rootView, id);
      if (constraintNoInternetItems == null) {
        break missingId;
      }

      id = R.id.constraintNoItems;
      Group constraintNoItems = ViewBindings.findChildViewById(rootView, id);
      if (constraintNoItems == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.eventListWebView;
      WebView eventListWebView = ViewBindings.findChildViewById(rootView, id);
      if (eventListWebView == null) {
        break missingId;
      }

      id = R.id.featureComposeView;
      ComposeView featureComposeView = ViewBindings.findChildViewById(rootView, id);
      if (featureComposeView == null) {
        break missingId;
      }

      id = R.id.groupShimmer;
      Group groupShimmer = ViewBindings.findChildViewById(rootView, id);
      if (groupShimmer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineToolbar;
      Guideline guidelineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (guidelineToolbar == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.imageViewOpen;
      ImageView imageViewOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOpen == null) {
        break missingId;
      }

      id = R.id.linearLayoutEventListWidget;
      LinearLayout linearLayoutEventListWidget = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEventListWidget == null) {
        break missingId;
      }

      id = R.id.linearLayoutNoInternet;
      LinearLayout linearLayoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoInternet == null) {
        break missingId;
      }

      id = R.id.linearLayoutNoItems;
      LinearLayout linearLayoutNoItems = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoItems == null) {
        break missingId;
      }

      id = R.id.linearLayoutShimmer;
      LinearLayout linearLayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShimmer == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup. A root of another class makes this line throw
      // ClassCastException, after the earlier lookups have succeeded and before the later ones are
      // tried.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.myBetsGroup;
      Group myBetsGroup = ViewBindings.findChildViewById(rootView, id);
      if (myBetsGroup == null) {
        break missingId;
      }

      // The layout id no_items_text is written in snake_case, while the field it fills is named
      // noItemsText. Renaming either one does not rename the other.
      id = R.id.no_items_text;
      TextView noItemsText = ViewBindings.findChildViewById(rootView, id);
      if (noItemsText == null) {
        break missingId;
      }

      id = R.id.recycelviewBannner;
      RecyclerView recycelviewBannner = ViewBindings.findChildViewById(rootView, id);
      if (recycelviewBannner == null) {
        break missingId;
      }

      id = R.id.recyclerViewBetTypes;
      RecyclerView recyclerViewBetTypes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBetTypes == null) {
        break missingId;
      }

      id = R.id.recyclerViewGameTypes;
      RecyclerView recyclerViewGameTypes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGameTypes == null) {
        break missingId;
      }

      id = R.id.recyclerViewHomeEvents;
      RecyclerView recyclerViewHomeEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHomeEvents == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayoutBanner;
      ShimmerFrameLayout shimmerFrameLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayoutBanner == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayoutHeaderItem;
      LinearLayout shimmerFrameLayoutHeaderItem = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayoutHeaderItem == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textViewBalanceAmount;
      TextView textViewBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceAmount == null) {
        break missingId;
      }

      id = R.id.textViewBalanceCurrency;
      TextView textViewBalanceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceCurrency == null) {
        break missingId;
      }

      id = R.id.textViewBetCount;
      TextView textViewBetCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBetCount == null) {
        break missingId;
      }

      id = R.id.textViewBonusAmount;
      TextView textViewBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusAmount == null) {
        break missingId;
      }

      id = R.id.textViewBonusCurrency;
      TextView textViewBonusCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusCurrency == null) {
        break missingId;
      }

      id = R.id.textViewBonusLabel;
      TextView textViewBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusLabel == null) {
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

      id = R.id.view2;
      MaterialDivider view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewCountryLeagueName;
      View viewCountryLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (viewCountryLeagueName == null) {
        break missingId;
      }

      id = R.id.viewPagerCards;
      ViewPager2 viewPagerCards = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCards == null) {
        break missingId;
      }

      id = R.id.viewToolbarBackground;
      View viewToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarBackground == null) {
        break missingId;
      }

      id = R.id.watchersComposeView;
      // This is the last lookup. Both Compose views are required, so a layout that lacks either
      // one cannot be bound.
      ComposeView watchersComposeView = ViewBindings.findChildViewById(rootView, id);
      if (watchersComposeView == null) {
        break missingId;
      }

      // Execution reaches this point only when no lookup broke out of the block, so every argument
      // here is non-null.
      return new FragmentHomeBinding((MotionLayout) rootView, buttonBackgroundMyBets, buttonLogIn,
          buttonRegister, cardViewUserData, collapsingToolbarBanners, constraintNoInternetItems,
          constraintNoItems, coordinatorLayout, eventListWebView, featureComposeView, groupShimmer,
          guideline, guidelineToolbar, icon, imageViewLogo, imageViewOpen,
          linearLayoutEventListWidget, linearLayoutNoInternet, linearLayoutNoItems,
          linearLayoutShimmer, motionLayout, myBetsGroup, noItemsText, recycelviewBannner,
          recyclerViewBetTypes, recyclerViewGameTypes, recyclerViewHomeEvents,
          shimmerFrameLayoutBanner, shimmerFrameLayoutHeaderItem, textView3,
          textViewBalanceAmount, textViewBalanceCurrency, textViewBetCount, textViewBonusAmount,
          textViewBonusCurrency, textViewBonusLabel, textViewCoefficient, textViewMyBets,
          textViewSelectedBetCount, view2, viewBackground, viewCountryLeagueName, viewPagerCards,
          viewToolbarBackground, watchersComposeView);
    }
    // Only a break reaches this line, so id holds the constant of the failed lookup.
    // getResourceName turns it into package:type/entry form; a missing buttonRegister, for
    // example, gives a message ending in id/buttonRegister.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly bound object. A
    // layout edit that drops or renames any of the listed ids fails here at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
