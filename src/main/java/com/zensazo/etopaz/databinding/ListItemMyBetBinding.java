/*
 * Binds the bet list item layout (R.layout.list_item_my_bet) to typed view references, one final
 * field per required view. inflate inflates the layout, optionally adds it to a parent, and hands
 * the root to bind. bind looks up every required child id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, or passes all views to the constructor.
 * The instance holds no state beyond these references, all set once in the constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.etopaz.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances are built by bind, which checks each reference before construction. Each field below
 * points into the view tree under rootView, so the binding lives only as long as that tree is in
 * use.
 */
public final class ListItemMyBetBinding implements ViewBinding {
    /**
     * The layout root; bind casts the view it receives to ConstraintLayout, so the layout's top
     * element must be a ConstraintLayout for binding to succeed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up by R.id.buttonActionBet; typed as MaterialButton, so the view under that id must
     * be a MaterialButton or a subclass.
     */
    @NonNull
    public final MaterialButton buttonActionBet;

    /**
     * A ConstraintLayout nested inside the root; it is looked up among the root's descendants like
     * any other child.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutNotExpanded;

    /**
     * A ConstraintLayout Group is a helper that applies visibility to the widgets it references,
     * so toggling this one changes several views at once.
     */
    @NonNull
    public final Group groupExpandedCard;

    /**
     * Paired with groupExpandedCard; both are plain references here, and which views each group
     * covers is set by the layout, not by this class.
     */
    @NonNull
    public final Group groupNotExpandedCard;

    /**
     * A Guideline is an invisible positioning helper in ConstraintLayout; it is bound like the
     * other views, and a missing guideline also makes bind fail.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageViewDropDown;

    @NonNull
    public final ImageView imageViewInfo;

    @NonNull
    public final ImageView imageViewSportIcon;

    /**
     * Bound from R.id.live_text_box; it is the one id here written with underscores, and the field
     * carries the camel-case form of that id.
     */
    @NonNull
    public final TextView liveTextBox;

    /**
     * A list nested inside a list item; this binding sets no adapter or layout manager on it, so
     * callers must supply both before it shows anything.
     */
    @NonNull
    public final RecyclerView recyclerViewBets;

    @NonNull
    public final TextView textViewBetStatus;

    @NonNull
    public final TextView textViewBonus;

    @NonNull
    public final TextView textViewBonusAmount;

    @NonNull
    public final TextView textViewDateAndTime;

    @NonNull
    public final TextView textViewFinalWin;

    @NonNull
    public final TextView textViewFinalWinAmount;

    @NonNull
    public final TextView textViewNumberOfBets;

    @NonNull
    public final TextView textViewNumberOfBetsAmount;

    @NonNull
    public final TextView textViewOutcomeName;

    @NonNull
    public final TextView textViewOutcomeOdd;

    @NonNull
    public final TextView textViewPossibleWin;

    @NonNull
    public final TextView textViewPossibleWinAmount;

    @NonNull
    public final TextView textViewReturn;

    @NonNull
    public final TextView textViewReturnAmount;

    @NonNull
    public final TextView textViewReturnAmountNotExpanded;

    @NonNull
    public final TextView textViewReturnNotExpanded;

    @NonNull
    public final TextView textViewSettlementDateTime;

    @NonNull
    public final TextView textViewSettlementDateTimeText;

    @NonNull
    public final TextView textViewStake;

    @NonNull
    public final TextView textViewStakeAmount;

    @NonNull
    public final TextView textViewStakeAmountNotExpanded;

    @NonNull
    public final TextView textViewStakeNotExpanded;

    @NonNull
    public final TextView textViewStakeUsed;

    @NonNull
    public final TextView textViewStakeUsedAmount;

    @NonNull
    public final TextView textViewTeams;

    @NonNull
    public final TextView textViewTicketType;

    @NonNull
    public final TextView textViewTotalOdds;

    @NonNull
    public final TextView textViewTotalOddsAmount;

    @NonNull
    public final TextView textViewWinTax;

    @NonNull
    public final TextView textViewWinTaxAmount;

    /**
     * Typed as plain View, so only View methods are available through this field without a cast.
     */
    @NonNull
    public final View viewCardBackground;

    /**
     * Also a plain View; any view type declared under R.id.viewDot satisfies the lookup.
     */
    @NonNull
    public final View viewDot;

    public ListItemMyBetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonActionBet, @NonNull ConstraintLayout constraintLayoutNotExpanded, @NonNull Group groupExpandedCard, @NonNull Group groupNotExpandedCard, @NonNull Guideline guideline, @NonNull ImageView imageViewDropDown, @NonNull ImageView imageViewInfo, @NonNull ImageView imageViewSportIcon, @NonNull TextView liveTextBox, @NonNull RecyclerView recyclerViewBets, @NonNull TextView textViewBetStatus, @NonNull TextView textViewBonus, @NonNull TextView textViewBonusAmount, @NonNull TextView textViewDateAndTime, @NonNull TextView textViewFinalWin, @NonNull TextView textViewFinalWinAmount, @NonNull TextView textViewNumberOfBets, @NonNull TextView textViewNumberOfBetsAmount, @NonNull TextView textViewOutcomeName, @NonNull TextView textViewOutcomeOdd, @NonNull TextView textViewPossibleWin, @NonNull TextView textViewPossibleWinAmount, @NonNull TextView textViewReturn, @NonNull TextView textViewReturnAmount, @NonNull TextView textViewReturnAmountNotExpanded, @NonNull TextView textViewReturnNotExpanded, @NonNull TextView textViewSettlementDateTime, @NonNull TextView textViewSettlementDateTimeText, @NonNull TextView textViewStake, @NonNull TextView textViewStakeAmount, @NonNull TextView textViewStakeAmountNotExpanded, @NonNull TextView textViewStakeNotExpanded, @NonNull TextView textViewStakeUsed, @NonNull TextView textViewStakeUsedAmount, @NonNull TextView textViewTeams, @NonNull TextView textViewTicketType, @NonNull TextView textViewTotalOdds, @NonNull TextView textViewTotalOddsAmount, @NonNull TextView textViewWinTax, @NonNull TextView textViewWinTaxAmount, @NonNull View viewCardBackground, @NonNull View viewDot) {
        // Each assignment matches the parameter of the same name; the argument order here must
        // match the call in bind, because many parameters share the TextView type and a swap would
        // still compile.
        this.rootView = rootView;
        this.buttonActionBet = buttonActionBet;
        this.constraintLayoutNotExpanded = constraintLayoutNotExpanded;
        this.groupExpandedCard = groupExpandedCard;
        this.groupNotExpandedCard = groupNotExpandedCard;
        this.guideline = guideline;
        this.imageViewDropDown = imageViewDropDown;
        this.imageViewInfo = imageViewInfo;
        this.imageViewSportIcon = imageViewSportIcon;
        this.liveTextBox = liveTextBox;
        this.recyclerViewBets = recyclerViewBets;
        this.textViewBetStatus = textViewBetStatus;
        this.textViewBonus = textViewBonus;
        this.textViewBonusAmount = textViewBonusAmount;
        this.textViewDateAndTime = textViewDateAndTime;
        this.textViewFinalWin = textViewFinalWin;
        this.textViewFinalWinAmount = textViewFinalWinAmount;
        this.textViewNumberOfBets = textViewNumberOfBets;
        this.textViewNumberOfBetsAmount = textViewNumberOfBetsAmount;
        this.textViewOutcomeName = textViewOutcomeName;
        this.textViewOutcomeOdd = textViewOutcomeOdd;
        this.textViewPossibleWin = textViewPossibleWin;
        this.textViewPossibleWinAmount = textViewPossibleWinAmount;
        this.textViewReturn = textViewReturn;
        this.textViewReturnAmount = textViewReturnAmount;
        this.textViewReturnAmountNotExpanded = textViewReturnAmountNotExpanded;
        this.textViewReturnNotExpanded = textViewReturnNotExpanded;
        this.textViewSettlementDateTime = textViewSettlementDateTime;
        this.textViewSettlementDateTimeText = textViewSettlementDateTimeText;
        this.textViewStake = textViewStake;
        this.textViewStakeAmount = textViewStakeAmount;
        this.textViewStakeAmountNotExpanded = textViewStakeAmountNotExpanded;
        this.textViewStakeNotExpanded = textViewStakeNotExpanded;
        this.textViewStakeUsed = textViewStakeUsed;
        this.textViewStakeUsedAmount = textViewStakeUsedAmount;
        this.textViewTeams = textViewTeams;
        this.textViewTicketType = textViewTicketType;
        this.textViewTotalOdds = textViewTotalOdds;
        this.textViewTotalOddsAmount = textViewTotalOddsAmount;
        this.textViewWinTax = textViewWinTax;
        this.textViewWinTaxAmount = textViewWinTaxAmount;
        this.viewCardBackground = viewCardBackground;
        this.viewDot = viewDot;
    }

    /**
     * Narrows ViewBinding.getRoot's return type to ConstraintLayout, so callers get the root
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance on every call; nothing is inflated or looked up again.
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view; when false, parent may be null and only supplies layout parameters if present.
     */
    @NonNull
    public static ListItemMyBetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent. A non-null parent is still used to build matching LayoutParams for that
        // root.
        View root = inflater.inflate(R.layout.list_item_my_bet, parent, false);
        // Adding is done separately so the returned root is the item view itself. RecyclerView
        // adapters pass false here, since RecyclerView attaches item views on its own.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a view is missing, the exception is thrown
        // after the root is already attached to the parent.
        return bind(root);
    }

    /**
     * The lookups run in field order and stop at the first failure, so when several views are
     * missing, only the earliest one in that order is reported. The result is either a fully
     * populated binding or an exception; null is never returned.
     */
    @NonNull
    public static ListItemMyBetBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported after the block.
        int id;
        // A labeled block in place of exceptions or flags: any break skips the return at the end
        // and falls through to the error report. id holds the last id tried, which is the one that
        // failed.
        missingId: {
            // id is assigned before each lookup so that a break leaves it naming the view that was
            // just missing. For example, if buttonActionBet is found but
            // constraintLayoutNotExpanded is not, id is R.id.constraintLayoutNotExpanded at the
            // break and the message names that id.
            id = R.id.buttonActionBet;
            // findChildViewById searches the views below rootView for the id and returns null when
            // nothing matches, which is the only signal these checks test.
            MaterialButton buttonActionBet = ViewBindings.findChildViewById(rootView, id);
            if (buttonActionBet == null) {
                break missingId;
            }

            // The nested ConstraintLayout is found the same way as leaf views, by a search of the
            // whole subtree, not only direct children.
            id = R.id.constraintLayoutNotExpanded;
            ConstraintLayout constraintLayoutNotExpanded = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutNotExpanded == null) {
                break missingId;
            }

            // Group and Guideline are layout helpers, yet they still carry ids in the hierarchy,
            // so they are looked up and null-checked like visible views.
            id = R.id.groupExpandedCard;
            Group groupExpandedCard = ViewBindings.findChildViewById(rootView, id);
            if (groupExpandedCard == null) {
                break missingId;
            }

            id = R.id.groupNotExpandedCard;
            Group groupNotExpandedCard = ViewBindings.findChildViewById(rootView, id);
            if (groupNotExpandedCard == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.imageViewDropDown;
            ImageView imageViewDropDown = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDropDown == null) {
                break missingId;
            }

            id = R.id.imageViewInfo;
            ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewInfo == null) {
                break missingId;
            }

            id = R.id.imageViewSportIcon;
            ImageView imageViewSportIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSportIcon == null) {
                break missingId;
            }

            // The id constant uses the underscore name, while the local variable and field use
            // liveTextBox; renaming one side does not rename the other.
            id = R.id.live_text_box;
            TextView liveTextBox = ViewBindings.findChildViewById(rootView, id);
            if (liveTextBox == null) {
                break missingId;
            }

            // A missing RecyclerView fails the bind just like a missing TextView; no view in this
            // list is optional.
            id = R.id.recyclerViewBets;
            RecyclerView recyclerViewBets = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBets == null) {
                break missingId;
            }

            id = R.id.textViewBetStatus;
            TextView textViewBetStatus = ViewBindings.findChildViewById(rootView, id);
            if (textViewBetStatus == null) {
                break missingId;
            }

            id = R.id.textViewBonus;
            TextView textViewBonus = ViewBindings.findChildViewById(rootView, id);
            if (textViewBonus == null) {
                break missingId;
            }

            id = R.id.textViewBonusAmount;
            TextView textViewBonusAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewBonusAmount == null) {
                break missingId;
            }

            id = R.id.textViewDateAndTime;
            TextView textViewDateAndTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewDateAndTime == null) {
                break missingId;
            }

            id = R.id.textViewFinalWin;
            TextView textViewFinalWin = ViewBindings.findChildViewById(rootView, id);
            if (textViewFinalWin == null) {
                break missingId;
            }

            id = R.id.textViewFinalWinAmount;
            TextView textViewFinalWinAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewFinalWinAmount == null) {
                break missingId;
            }

            id = R.id.textViewNumberOfBets;
            TextView textViewNumberOfBets = ViewBindings.findChildViewById(rootView, id);
            if (textViewNumberOfBets == null) {
                break missingId;
            }

            id = R.id.textViewNumberOfBetsAmount;
            TextView textViewNumberOfBetsAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewNumberOfBetsAmount == null) {
                break missingId;
            }

            id = R.id.textViewOutcomeName;
            TextView textViewOutcomeName = ViewBindings.findChildViewById(rootView, id);
            if (textViewOutcomeName == null) {
                break missingId;
            }

            id = R.id.textViewOutcomeOdd;
            TextView textViewOutcomeOdd = ViewBindings.findChildViewById(rootView, id);
            if (textViewOutcomeOdd == null) {
                break missingId;
            }

            id = R.id.textViewPossibleWin;
            TextView textViewPossibleWin = ViewBindings.findChildViewById(rootView, id);
            if (textViewPossibleWin == null) {
                break missingId;
            }

            id = R.id.textViewPossibleWinAmount;
            TextView textViewPossibleWinAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewPossibleWinAmount == null) {
                break missingId;
            }

            id = R.id.textViewReturn;
            TextView textViewReturn = ViewBindings.findChildViewById(rootView, id);
            if (textViewReturn == null) {
                break missingId;
            }

            id = R.id.textViewReturnAmount;
            TextView textViewReturnAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewReturnAmount == null) {
                break missingId;
            }

            // The NotExpanded variants are separate TextViews under their own ids, distinct from
            // textViewReturnAmount and textViewReturn. Both sets are required.
            id = R.id.textViewReturnAmountNotExpanded;
            TextView textViewReturnAmountNotExpanded = ViewBindings.findChildViewById(rootView, id);
            if (textViewReturnAmountNotExpanded == null) {
                break missingId;
            }

            id = R.id.textViewReturnNotExpanded;
            TextView textViewReturnNotExpanded = ViewBindings.findChildViewById(rootView, id);
            if (textViewReturnNotExpanded == null) {
                break missingId;
            }

            id = R.id.textViewSettlementDateTime;
            TextView textViewSettlementDateTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewSettlementDateTime == null) {
                break missingId;
            }

            // The lookup order follows the field order, which also decides which id is named when
            // more than one view is missing.
            id = R.id.textViewSettlementDateTimeText;
            TextView textViewSettlementDateTimeText = ViewBindings.findChildViewById(rootView, id);
            if (textViewSettlementDateTimeText == null) {
                break missingId;
            }

            id = R.id.textViewStake;
            TextView textViewStake = ViewBindings.findChildViewById(rootView, id);
            if (textViewStake == null) {
                break missingId;
            }

            id = R.id.textViewStakeAmount;
            TextView textViewStakeAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewStakeAmount == null) {
                break missingId;
            }

            id = R.id.textViewStakeAmountNotExpanded;
            TextView textViewStakeAmountNotExpanded = ViewBindings.findChildViewById(rootView, id);
            if (textViewStakeAmountNotExpanded == null) {
                break missingId;
            }

            id = R.id.textViewStakeNotExpanded;
            TextView textViewStakeNotExpanded = ViewBindings.findChildViewById(rootView, id);
            if (textViewStakeNotExpanded == null) {
                break missingId;
            }

            id = R.id.textViewStakeUsed;
            TextView textViewStakeUsed = ViewBindings.findChildViewById(rootView, id);
            if (textViewStakeUsed == null) {
                break missingId;
            }

            id = R.id.textViewStakeUsedAmount;
            TextView textViewStakeUsedAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewStakeUsedAmount == null) {
                break missingId;
            }

            id = R.id.textViewTeams;
            TextView textViewTeams = ViewBindings.findChildViewById(rootView, id);
            if (textViewTeams == null) {
                break missingId;
            }

            id = R.id.textViewTicketType;
            TextView textViewTicketType = ViewBindings.findChildViewById(rootView, id);
            if (textViewTicketType == null) {
                break missingId;
            }

            id = R.id.textViewTotalOdds;
            TextView textViewTotalOdds = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalOdds == null) {
                break missingId;
            }

            id = R.id.textViewTotalOddsAmount;
            TextView textViewTotalOddsAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalOddsAmount == null) {
                break missingId;
            }

            id = R.id.textViewWinTax;
            TextView textViewWinTax = ViewBindings.findChildViewById(rootView, id);
            if (textViewWinTax == null) {
                break missingId;
            }

            id = R.id.textViewWinTaxAmount;
            TextView textViewWinTaxAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewWinTaxAmount == null) {
                break missingId;
            }

            // Typed as View, so this lookup accepts any view class under R.id.viewCardBackground;
            // only a missing id makes it fail.
            id = R.id.viewCardBackground;
            View viewCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewCardBackground == null) {
                break missingId;
            }

            // This is the last check; reaching the return below means all views after the root
            // were found.
            id = R.id.viewDot;
            View viewDot = ViewBindings.findChildViewById(rootView, id);
            if (viewDot == null) {
                break missingId;
            }

            // The root cast happens only after every child lookup has passed. A root of another
            // type therefore gives a ClassCastException, not the missing-view message.
            return new ListItemMyBetBinding((ConstraintLayout) rootView, buttonActionBet,
                    constraintLayoutNotExpanded, groupExpandedCard, groupNotExpandedCard, guideline,
                    imageViewDropDown, imageViewInfo, imageViewSportIcon, liveTextBox, recyclerViewBets,
                    textViewBetStatus, textViewBonus, textViewBonusAmount, textViewDateAndTime, textViewFinalWin,
                    textViewFinalWinAmount, textViewNumberOfBets, textViewNumberOfBetsAmount, textViewOutcomeName,
                    textViewOutcomeOdd, textViewPossibleWin, textViewPossibleWinAmount, textViewReturn,
                    textViewReturnAmount, textViewReturnAmountNotExpanded, textViewReturnNotExpanded,
                    textViewSettlementDateTime, textViewSettlementDateTimeText, textViewStake, textViewStakeAmount,
                    textViewStakeAmountNotExpanded, textViewStakeNotExpanded, textViewStakeUsed, textViewStakeUsedAmount,
                    textViewTeams, textViewTicketType, textViewTotalOdds, textViewTotalOddsAmount, textViewWinTax,
                    textViewWinTaxAmount, viewCardBackground, viewDot);
        }
        // getResourceName turns the numeric id into its resource name, in package:type/entry form,
        // so the message shows a readable name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException rather than returning null, which keeps bind's @NonNull
        // contract. The message is the fixed prefix followed by the resolved resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
