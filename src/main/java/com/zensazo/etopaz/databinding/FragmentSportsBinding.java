/*
 * Holds typed references to the views of the fragment_sports layout, so callers can reach them
 * without doing their own lookups. inflate builds the view tree from R.layout.fragment_sports,
 * attaches it to a parent if asked, and passes its root to bind. bind finds each of the
 * twenty-nine child views by id beneath that root, in a fixed order. If all are found, it passes
 * them to the constructor; otherwise it throws on the first one that is absent. The object only
 * stores these references, while the views stay owned by the tree whose root getRoot returns.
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
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

public final class FragmentSportsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it receives to MotionLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final MotionLayout rootView;

  /**
   * Each field from here on holds the view whose id in fragment_sports matches the field's name.
   * bind builds no binding unless every one of them is found, which is why all are declared
   * non-null.
   */
  @NonNull
  public final MaterialButton buttonBackgroundMyBets;

  @NonNull
  public final MaterialButton buttonFilter;

  @NonNull
  public final MaterialButton buttonSortFilter;

  /**
   * A ConstraintLayout Group draws nothing itself. It applies one visibility setting to all the
   * views it references, so changing this Group's visibility shows or hides its whole set at once.
   */
  @NonNull
  public final Group constraintNoInternetItems;

  @NonNull
  public final Group constraintNoItems;

  @NonNull
  public final Group filters;

  @NonNull
  public final WebView highlightsForYouWebView;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final ImageView imageViewOpen;

  @NonNull
  public final ImageView imageViewSort;

  @NonNull
  public final LinearLayout linearLayoutHighlightsForYou;

  @NonNull
  public final LinearLayout linearLayoutNoInternet;

  @NonNull
  public final LinearLayout linearLayoutNoItems;

  @NonNull
  public final LinearLayout linearLayoutShimmer;

  /**
   * ComposeView hosts Jetpack Compose content inside this view-based layout. The binding only
   * finds it, so the caller must supply its content with setContent.
   */
  @NonNull
  public final ComposeView matchTypeComposeView;

  @NonNull
  public final Group myBetsGroup;

  @NonNull
  public final LinearLayout parentLinearLayoutHighlightsForYou;

  /**
   * The binding only locates the RecyclerView fields. Their adapters and layout managers must be
   * set by the caller before anything appears.
   */
  @NonNull
  public final RecyclerView recyclerViewBetTypes;

  @NonNull
  public final RecyclerView recyclerViewGameTypes;

  @NonNull
  public final RecyclerView recyclerViewHomeEvents;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewBetCount;

  @NonNull
  public final TextView textViewCoefficient;

  @NonNull
  public final TextView textViewFilter;

  @NonNull
  public final TextView textViewMyBets;

  @NonNull
  public final TextView textViewSelectedBetCount;

  @NonNull
  public final TextView textViewSortByTime;

  @NonNull
  public final MaterialDivider view2;

  @NonNull
  public final View viewBackground;

  /**
   * Stores each argument as it is, with no checks. bind is the normal caller and has already
   * rejected any null lookup, so passing null here directly would go unnoticed until a field is
   * used.
   */
  public FragmentSportsBinding(@NonNull MotionLayout rootView,
      @NonNull MaterialButton buttonBackgroundMyBets, @NonNull MaterialButton buttonFilter,
      @NonNull MaterialButton buttonSortFilter, @NonNull Group constraintNoInternetItems,
      @NonNull Group constraintNoItems, @NonNull Group filters,
      @NonNull WebView highlightsForYouWebView, @NonNull ImageView imageViewFilter,
      @NonNull ImageView imageViewOpen, @NonNull ImageView imageViewSort,
      @NonNull LinearLayout linearLayoutHighlightsForYou,
      @NonNull LinearLayout linearLayoutNoInternet, @NonNull LinearLayout linearLayoutNoItems,
      @NonNull LinearLayout linearLayoutShimmer, @NonNull ComposeView matchTypeComposeView,
      @NonNull Group myBetsGroup, @NonNull LinearLayout parentLinearLayoutHighlightsForYou,
      @NonNull RecyclerView recyclerViewBetTypes, @NonNull RecyclerView recyclerViewGameTypes,
      @NonNull RecyclerView recyclerViewHomeEvents, @NonNull TextView textView3,
      @NonNull TextView textViewBetCount, @NonNull TextView textViewCoefficient,
      @NonNull TextView textViewFilter, @NonNull TextView textViewMyBets,
      @NonNull TextView textViewSelectedBetCount, @NonNull TextView textViewSortByTime,
      @NonNull MaterialDivider view2, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.buttonBackgroundMyBets = buttonBackgroundMyBets;
    this.buttonFilter = buttonFilter;
    this.buttonSortFilter = buttonSortFilter;
    this.constraintNoInternetItems = constraintNoInternetItems;
    this.constraintNoItems = constraintNoItems;
    this.filters = filters;
    this.highlightsForYouWebView = highlightsForYouWebView;
    this.imageViewFilter = imageViewFilter;
    this.imageViewOpen = imageViewOpen;
    this.imageViewSort = imageViewSort;
    this.linearLayoutHighlightsForYou = linearLayoutHighlightsForYou;
    this.linearLayoutNoInternet = linearLayoutNoInternet;
    this.linearLayoutNoItems = linearLayoutNoItems;
    this.linearLayoutShimmer = linearLayoutShimmer;
    this.matchTypeComposeView = matchTypeComposeView;
    this.myBetsGroup = myBetsGroup;
    this.parentLinearLayoutHighlightsForYou = parentLinearLayoutHighlightsForYou;
    this.recyclerViewBetTypes = recyclerViewBetTypes;
    this.recyclerViewGameTypes = recyclerViewGameTypes;
    this.recyclerViewHomeEvents = recyclerViewHomeEvents;
    this.textView3 = textView3;
    this.textViewBetCount = textViewBetCount;
    this.textViewCoefficient = textViewCoefficient;
    this.textViewFilter = textViewFilter;
    this.textViewMyBets = textViewMyBets;
    this.textViewSelectedBetCount = textViewSelectedBetCount;
    this.textViewSortByTime = textViewSortByTime;
    this.view2 = view2;
    this.viewBackground = viewBackground;
  }

  /**
   * Fulfils ViewBinding and narrows the return type to MotionLayout, so callers can drive its
   * transitions without a cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the view tree and its binding in one call. The returned object's getRoot is the
   * inflated layout root, even when attachToParent is true.
   */
  @NonNull
  public static FragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root instead
    // of the parent, which is what bind needs. A non-null parent is still used here to create the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_sports, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and returns a binding only when all of them exist.
   * On the first miss it throws a NullPointerException naming that view's resource id.
   */
  @NonNull
  public static FragmentSportsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can still read the id of the
    // lookup that failed.
    int id;
    // Every failed lookup breaks out of this block, skipping the return, which leaves the throw
    // below as the single failure path instead of a chain of nested ifs.
    missingId: {
      id = R.id.buttonBackgroundMyBets;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id. Its generic result is assigned straight to the declared type, so a view of another
      // class with the same id fails with ClassCastException rather than as missing.
      MaterialButton buttonBackgroundMyBets = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first miss. For example, if buttonFilter were
      // absent, id would still hold R.id.buttonFilter when control leaves the block, and
      // buttonSortFilter and every later view would never be searched.
      if (buttonBackgroundMyBets == null) {
        break missingId;
      }

      id = R.id.buttonFilter;
      MaterialButton buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.buttonSortFilter;
      MaterialButton buttonSortFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonSortFilter == null) {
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

      id = R.id.filters;
      Group filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.highlightsForYouWebView;
      WebView highlightsForYouWebView = ViewBindings.findChildViewById(rootView, id);
      if (highlightsForYouWebView == null) {
        break missingId;
      }

      id = R.id.imageViewFilter;
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.imageViewOpen;
      ImageView imageViewOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOpen == null) {
        break missingId;
      }

      id = R.id.imageViewSort;
      ImageView imageViewSort = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSort == null) {
        break missingId;
      }

      id = R.id.linearLayoutHighlightsForYou;
      LinearLayout linearLayoutHighlightsForYou = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHighlightsForYou == null) {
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

      id = R.id.matchTypeComposeView;
      ComposeView matchTypeComposeView = ViewBindings.findChildViewById(rootView, id);
      if (matchTypeComposeView == null) {
        break missingId;
      }

      id = R.id.myBetsGroup;
      Group myBetsGroup = ViewBindings.findChildViewById(rootView, id);
      if (myBetsGroup == null) {
        break missingId;
      }

      id = R.id.parentLinearLayoutHighlightsForYou;
      LinearLayout parentLinearLayoutHighlightsForYou = ViewBindings.findChildViewById(rootView, id);
      if (parentLinearLayoutHighlightsForYou == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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

      id = R.id.textViewFilter;
      TextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilter == null) {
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

      id = R.id.textViewSortByTime;
      TextView textViewSortByTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewSortByTime == null) {
        break missingId;
      }

      id = R.id.view2;
      MaterialDivider view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // viewBackground is typed as plain View, so any view class carrying this id satisfies the
      // lookup.
      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeed. The cast requires rootView itself to be
      // a MotionLayout; otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new FragmentSportsBinding((MotionLayout) rootView, buttonBackgroundMyBets,
          buttonFilter, buttonSortFilter, constraintNoInternetItems, constraintNoItems, filters,
          highlightsForYouWebView, imageViewFilter, imageViewOpen, imageViewSort,
          linearLayoutHighlightsForYou, linearLayoutNoInternet, linearLayoutNoItems,
          linearLayoutShimmer, matchTypeComposeView, myBetsGroup, parentLinearLayoutHighlightsForYou,
          recyclerViewBetTypes, recyclerViewGameTypes, recyclerViewHomeEvents, textView3,
          textViewBetCount, textViewCoefficient, textViewFilter, textViewMyBets,
          textViewSelectedBetCount, textViewSortByTime, view2, viewBackground);
    }
    // Reached only through a break. This converts the numeric id into its full resource name, such
    // as "com.zensazo.etopaz:id/buttonFilter", so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so a missing buttonFilter
    // gives "Missing required view with ID: com.zensazo.etopaz:id/buttonFilter".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
