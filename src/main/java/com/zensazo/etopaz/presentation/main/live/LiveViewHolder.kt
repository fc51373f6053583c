/*
 * Binds one row of a RecyclerView list to a `LiveViewModel.SportUiElement`. The companion `bind`
 * inflates one of four layouts by view type: bet row, season header, outright row or live schedule
 * row. The instance `bind` then fills whichever binding it holds. Every branch reads the current
 * `HomeState` (collapsed seasons, selected main market, screen mode) and asks
 * `selectedBetSlipItem` whether an outcome is on the bet slip. Taps go back through
 * `addToBetSlip`, `removeUserBet` and the constructor callbacks. For outright rows, `bind` builds
 * the outcome rows and tags each button with its outcome id, and the lighter `update*` methods
 * later find those rows through the tags instead of rebuilding them.
 */
package com.zensazo.etopaz.presentation.main.live

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.general.SportType
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.common.extension.isVisible
import com.zensazo.etopaz.common.extension.setWidth
import com.zensazo.etopaz.common.extension.toHourMinute
import com.zensazo.etopaz.common.util.StaticDataHolder
import com.zensazo.etopaz.common.util.animations.cancelGoalAnimation
import com.zensazo.etopaz.common.util.animations.goalAnimation
import com.zensazo.etopaz.common.util.network.SocketHandler.OddChangeType
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.common.util.utility.MarketStatus
import com.zensazo.etopaz.common.util.utility.convertLongToDateAndTimeStringGMT4
import com.zensazo.etopaz.common.util.utility.displayOdd
import com.zensazo.etopaz.common.util.utility.formatOutcomeDisplayNameRE
import com.zensazo.etopaz.common.util.utility.openBrowser
import com.zensazo.etopaz.common.util.utility.toDp
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.feed.events.EventMarket
import com.zensazo.etopaz.data.remote.dto.feed.events.getConvertedSets
import com.zensazo.etopaz.data.remote.dto.feed.events.getConvertedSpecifiers
import com.zensazo.etopaz.data.remote.dto.more_market.EventOutcomeData
import com.zensazo.etopaz.data.remote.utils.AppsFlyerEventBuilder
import com.zensazo.etopaz.data.remote.utils.AppsFlyerManager
import com.zensazo.etopaz.databinding.ListItemBetBinding
import com.zensazo.etopaz.databinding.ListItemLiveScheduleBinding
import com.zensazo.etopaz.databinding.ListItemOutrightBinding
import com.zensazo.etopaz.databinding.ListItemSeasonBinding
import com.zensazo.etopaz.presentation.main.live.LiveMatchStatusHandler.ViewMode
import com.zensazo.etopaz.presentation.main.live.LiveViewModel.CollapsedSeason
import com.zensazo.etopaz.presentation.main.live.LiveViewModel.HomeState
import com.zensazo.etopaz.presentation.main.live.LiveViewModel.SportUiElement
import com.zensazo.etopaz.presentation.main.more_market.name
import com.google.android.material.button.MaterialButton
import timber.log.Timber

/**
 * Holds one inflated binding and the callbacks handed in by the companion `bind`; the binding's
 * concrete type decides which branch of the instance `bind` runs. Inside the instance `bind`, its
 * own `onDataTransfer` parameter shadows the property of the same name, so row and schedule clicks
 * use the function passed to that call.
 */
class LiveViewHolder(
    val binding: ViewBinding,
    val onDataTransfer: (Any) -> Unit,
    val onCollapseClicked: (LiveViewModel.SportUiElement.SeasonElement, Int) -> Unit,
    val onSpecifierClicked: (LiveViewModel.SportUiElement.EventElement, Map<String, String>) -> Unit,
    val onBetClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Refreshes only the checked/enabled look of an outright row's existing buttons, for example
     * after the bet slip changes. It returns at once for any other binding type, and it only has
     * an effect once `bind` has inflated and tagged the outcome rows.
     */
    fun updateSelectionStateOnly(
        outcomeElement: SportUiElement.OutcomeElement,
        viewmodel: LiveViewModel
    ) {
        // Smart-casts `binding` so the helper below can take it as `ListItemOutrightBinding`.
        if (binding !is ListItemOutrightBinding) return

        // The market comes from the event's `outrightMarket`, the same source `bind` uses when it
        // builds these rows.
        val event = outcomeElement.eventData
        val market = outcomeElement.eventData.outrightMarket
        updateExistingOutcomeButtons(binding, viewmodel, market, event, outcomeElement.outcomes)
    }

    /**
     * Rewrites only the odds text of an outright row's existing buttons, leaving selection state
     * and layout untouched; it does nothing for other binding types.
     */
    fun updateOddsOnly(outcomeElement: SportUiElement.OutcomeElement) {
        if (binding !is ListItemOutrightBinding) return
        updateExistingOdds(binding, outcomeElement.outcomes)
    }

    /**
     * Walks each inflated row and matches both buttons to outcomes through the outcome id stored
     * in the button's tag. A button whose tag is not a String, or whose id is missing from
     * `outcomes`, is left as it was. The bet-slip lookup here is keyed by the event's `seasonId`,
     * with an empty string when it is absent.
     */
    fun updateExistingOutcomeButtons(
        binding: ListItemOutrightBinding,
        viewmodel: LiveViewModel,
        market: EventMarket?,
        event: Event?,
        outcomes: List<EventOutcomeData>
    ) {
        // Each child is one row from `item_outcome_button`, holding up to two outcome buttons.
        binding.layoutOutcomes.children.forEach { rowView ->
            val button1 = rowView.findViewById<MaterialButton>(R.id.buttonBet1)
            val text1 = rowView.findViewById<TextView>(R.id.textViewBetName1)
            val coeff1 = rowView.findViewById<TextView>(R.id.textViewCoefficient1)

            val button2 = rowView.findViewById<MaterialButton>(R.id.buttonBet2)
            val text2 = rowView.findViewById<TextView>(R.id.textViewBetName2)
            val coeff2 = rowView.findViewById<TextView>(R.id.textViewCoefficient2)

            (button1.tag as? String)?.let { outcomeId ->
                val outcome = outcomes.firstOrNull { it.id == outcomeId }
                // A matched outcome with a null id is looked up as "0".
                outcome?.let {
                    val isSelected = viewmodel.selectedBetSlipItem(
                        event?.seasonId ?: "",
                        market?.marketHash ?: "",
                        it.id ?: "0"
                    )
                    // The checked button and its name and odds texts are kept in step: the texts
                    // are enabled only while the button is checked.
                    button1.isChecked = isSelected
                    text1.isEnabled = isSelected
                    coeff1.isEnabled = isSelected
                }
            }
            (button2.tag as? String)?.let { outcomeId ->
                val outcome = outcomes.firstOrNull { it.id == outcomeId }
                outcome?.let {
                    val isSelected = viewmodel.selectedBetSlipItem(
                        event?.seasonId ?: "",
                        market?.marketHash ?: "",
                        it.id ?: "0"
                    )
                    button2.isChecked = isSelected
                    text2.isEnabled = isSelected
                    coeff2.isEnabled = isSelected
                }
            }
        }
    }

    /**
     * Matches rows to outcomes through the button tags, like `updateExistingOutcomeButtons`, and
     * applies the same odds format `bind` uses: a null or 0.0 odd shows "-", any other value shows
     * its `Double.toString()` form, e.g. 2.5 shows "2.5".
     */
    fun updateExistingOdds(binding: ListItemOutrightBinding, outcomes: List<EventOutcomeData>) {
        // Buttons whose tag matches no outcome keep their previous odds text.
        binding.layoutOutcomes.children.forEach { rowView ->
            val button1 = rowView.findViewById<MaterialButton>(R.id.buttonBet1)
            val coeff1 = rowView.findViewById<TextView>(R.id.textViewCoefficient1)

            val button2 = rowView.findViewById<MaterialButton>(R.id.buttonBet2)
            val coeff2 = rowView.findViewById<TextView>(R.id.textViewCoefficient2)

            (button1.tag as? String)?.let { outcomeId ->
                outcomes.firstOrNull { it.id == outcomeId }?.let { outcome ->
                    coeff1.text = outcome.odd?.takeIf { it != 0.0 }?.toString() ?: "-"
                }
            }
            (button2.tag as? String)?.let { outcomeId ->
                outcomes.firstOrNull { it.id == outcomeId }?.let { outcome ->
                    coeff2.text = outcome.odd?.takeIf { it != 0.0 }?.toString() ?: "-"
                }
            }
        }
    }

    /**
     * Fills the row for `eventData` according to the concrete binding type. Each branch casts
     * `eventData` to the element type it expects and casts `viewmodel.state.value` to `HomeState`,
     * so a mismatch throws `ClassCastException`; only the season branch catches it. Views are
     * recycled, so each branch sets visibility, enabled, checked state and listeners again on
     * every call rather than relying on earlier values.
     */
    fun bind(
        eventData: SportUiElement?,
        viewmodel: LiveViewModel,
        onDataTransfer: (Any) -> Unit,
        onBetClick: (Any) -> Unit,
        position: Int
    ) {

        // Bet row: one event, with up to three outcome buttons for the market picked below.
        if (binding is ListItemBetBinding) {
            val eventElement = (eventData as SportUiElement.EventElement)
            // An event counts as collapsed when its `seasonId` appears in the state's
            // collapsed-season list.
            val collapsedState: CollapsedSeason? = (viewmodel.state.value as HomeState).collapsedSeason?.find { it.seasonId == eventElement.event.seasonId }
            if (collapsedState != null) {
                // Zero-size layout params together with GONE make the row take no space in the
                // list. The else branch has to restore MATCH_PARENT/WRAP_CONTENT because this
                // holder may have been collapsed on an earlier bind.
                itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                itemView.visibility = View.GONE
                return
            } else {
                itemView.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                itemView.visibility = View.VISIBLE
                // Resets the parts a recycled holder may have hidden, and hides the outright
                // container, which bet rows never use.
                binding.run {
                    linearLayoutOutrightBets.isGone()
                    textViewMoreMarketCount.isVisible()
                    layoutBet1.isVisible()
                    layoutBet2.isVisible()
                    layoutBet3.isVisible()
                    layoutTeams.isVisible()
                    textViewMbn.isVisible()
                    textViewBlinkingApostrophe.isVisible()
                    viewScoreBackground.isVisible()
                }

                // Only markets whose `marketRefId` equals the selected main market's are
                // candidates. Their specifier and set values are collected in the same order, so a
                // position in either list is also a position in `mainMarkets`.
                val selectedMainMarket = (viewmodel.state.value as HomeState).selectedMainMarket
                val mainMarkets =
                    eventElement.event.markets?.filter { it.marketRefId == selectedMainMarket?.marketRefId }
                // `mapNotNull` drops markets with no converted specifier. The specifier list can
                // then be shorter than `mainMarkets`, and the indexes used below count positions
                // in this filtered list.
                val mainMarketSpecifiers = mainMarkets?.mapNotNull { it.getConvertedSpecifiers() }
                val mainMarketSets = mainMarkets?.mapNotNull { it.getConvertedSets() }

                // Indexes of markets that have no outcomes, are deactivated or frozen
                val emtpyOutcomeOrDeactivated = mainMarkets?.mapIndexedNotNull { index, market ->
                    if (market.outcomes?.isEmpty() == true || market.status == MarketStatus.DEACTIVATED.status || market.frozen == true) index else null
                }.orEmpty()

                val defaultSpecifier =
                    eventElement.event.getDefaultSpecifier(selectedMainMarket?.marketRefId ?: "")

                // Prefer the selected specifier, then the default one, then the first usable market
                val correctMarket = if (!mainMarketSpecifiers.isNullOrEmpty()) {
                    // With no user-selected specifier, the event's default specifier is used if
                    // its market can be shown. Otherwise the first specifier whose position is not
                    // excluded is used, and if every position is excluded, index 0. Example:
                    // specifiers 1.5, 2.5, 3.5, market 0 frozen, default 1.5; defaultIndex 0 is
                    // excluded, the fallback gives 1, and the 2.5 market is shown.
                    if (eventElement.event.selectedSpecifier == null) {
                        if (defaultSpecifier != null) {
                            // `indexOfFirst` returns -1 when no specifier equals the default,
                            // which sends this to the fallback.
                            val defaultIndex =
                                mainMarketSpecifiers.indexOfFirst { it?.value == defaultSpecifier }

                            if (defaultIndex != -1 && defaultIndex !in emtpyOutcomeOrDeactivated) {
                                mainMarkets?.getOrNull(defaultIndex)
                            } else {
                                // Positions are looked up with `indexOf(it)`, which returns the
                                // first position holding an equal value.
                                val fallbackIndex =
                                    mainMarketSpecifiers.indexOfFirst { mainMarketSpecifiers.indexOf(it) !in emtpyOutcomeOrDeactivated }
                                mainMarkets?.getOrNull(if (fallbackIndex < 0) 0 else fallbackIndex)
                            }
                        } else {
                            val fallbackIndex =
                                mainMarketSpecifiers.indexOfFirst { mainMarketSpecifiers.indexOf(it) !in emtpyOutcomeOrDeactivated }
                            mainMarkets?.getOrNull(if (fallbackIndex < 0) 0 else fallbackIndex)
                        }
                    } else {
                        // Only the first value of the selected-specifier map is compared. A user
                        // selection is honoured even when its market is excluded; only a value
                        // that is not found falls back to index 0.
                        val selectedSpecifierValue =
                            eventElement.event.selectedSpecifier?.values?.first()
                        val selectedIndex =
                            mainMarketSpecifiers.indexOfFirst { it?.value == selectedSpecifierValue }
                        mainMarkets?.getOrNull(if (selectedIndex < 0) 0 else selectedIndex)
                    }
                } else if (!mainMarketSets.isNullOrEmpty()) {
                    // Same choice as the specifier branch, applied to set values. It is used only
                    // when no market yielded a converted specifier.
                    if (eventElement.event.selectedSpecifier == null) {
                        if (defaultSpecifier != null) {
                            val defaultIndex =
                                mainMarketSets.indexOfFirst { it?.value == defaultSpecifier }

                            if (defaultIndex != -1 && defaultIndex !in emtpyOutcomeOrDeactivated) {
                                mainMarkets?.getOrNull(defaultIndex)
                            } else {
                                val fallbackIndex =
                                    mainMarketSets.indexOfFirst { mainMarketSets.indexOf(it) !in emtpyOutcomeOrDeactivated }
                                mainMarkets?.getOrNull(if (fallbackIndex < 0) 0 else fallbackIndex)
                            }
                        } else {
                            val fallbackIndex =
                                mainMarketSets.indexOfFirst { mainMarketSets.indexOf(it) !in emtpyOutcomeOrDeactivated }
                            mainMarkets?.getOrNull(if (fallbackIndex < 0) 0 else fallbackIndex)
                        }
                    } else {
                        val selectedSpecifierValue =
                            eventElement.event.selectedSpecifier?.values?.first()
                        val selectedIndex =
                            mainMarketSets.indexOfFirst { it?.value == selectedSpecifierValue }
                        mainMarkets?.getOrNull(if (selectedIndex < 0) 0 else selectedIndex)
                    }
                } else {
                    // With neither specifiers nor sets, the first market matching the selected
                    // main market is shown.
                    eventElement.event.markets?.firstOrNull { it.marketRefId == selectedMainMarket?.marketRefId }
                }

                // An empty list here sends the row into the placeholder branch further down.
                val outcomes = correctMarket?.outcomes ?: emptyList()

                // The specifier and set boxes each show only when their kind of list is non-empty.
                // The box shows the converted value of the chosen market; `toString()` on a null
                // value yields "null".
                binding.layoutSpecifiers.isVisible = !mainMarketSpecifiers.isNullOrEmpty()
                binding.layoutSpecifiers.setWidth(72.toDp(itemView.context))
                if (!mainMarketSpecifiers.isNullOrEmpty()) {
                    binding.textviewSpecifiers.text = correctMarket?.getConvertedSpecifiers()?.value.toString()

                }

                binding.layoutSet.isVisible = !mainMarketSets.isNullOrEmpty()
                binding.layoutSet.setWidth(72.toDp(itemView.context))
                if (!mainMarketSets.isNullOrEmpty()) {
                    binding.textviewSet.text = correctMarket?.getConvertedSets()?.value.toString()

                }
                // These widths override the ones just set: 60dp/45dp when the market has neither
                // specifiers nor sets, otherwise 72dp for both. The outcome branches below may
                // narrow them again.
                if (mainMarketSets.isNullOrEmpty() && mainMarketSpecifiers.isNullOrEmpty()) {
                    binding.layoutSpecifiers.setWidth(60.toDp(itemView.context))
                    binding.layoutSet.setWidth(45.toDp(itemView.context))
                } else {
                    binding.layoutSpecifiers.setWidth(72.toDp(itemView.context))
                    binding.layoutSet.setWidth(72.toDp(itemView.context))
                }

                // Score-update flags default to false when live statistics are missing, which also
                // cancels any goal animation left on a recycled row.
                val isHomeScoreUpdated =
                    eventElement.event.liveStatistics?.homeScoreUpdated ?: false
                val isAwayScoreUpdated =
                    eventElement.event.liveStatistics?.awayScoreUpdated ?: false

                if (isHomeScoreUpdated) binding.textViewHomeScore.goalAnimation()
                else binding.textViewHomeScore.cancelGoalAnimation()

                if (isAwayScoreUpdated) binding.textViewAwayScore.goalAnimation()
                else binding.textViewAwayScore.cancelGoalAnimation()

                // The away name is capped at 9 ems while the away score is flagged, 12 ems
                // otherwise.
                binding.textViewAwayTeamName.setMaxEms(if (isAwayScoreUpdated) 9 else 12)

                // The goal badge shows and animates when either side's score is flagged, and is
                // hidden with its animation cancelled when neither is.
                if (isHomeScoreUpdated || isAwayScoreUpdated) {
                    binding.awayGoalLayout.isSelected = true
                    binding.awayGoalLayout.isVisible = true
                    binding.awayGoalLayout.goalAnimation()
                } else {
                    binding.awayGoalLayout.isSelected = false
                    binding.awayGoalLayout.isVisible = false
                    binding.awayGoalLayout.cancelGoalAnimation()
                }

                // Maps `mbn` to the badge tint: 1 red, 2 orange, 3 green, and any other value,
                // including null, red.
                val mbnStatusColors = when (eventElement.event.mbn) {
                    1 -> R.color.red600
                    2 -> R.color.orange600
                    3 -> R.color.green500
                    else -> R.color.red600
                }

                // Highlights the more-markets badge when the selected bet is not on the shown market
                val hasSelectedBet = when (eventElement.event.selectedBet) {
                    // With no selected bet, the badge is highlighted only when
                    // `isMoreMarketOddSelected` is set and the shown market's hash differs from
                    // `selectedBet?.marketHash`, which is null here.
                    null ->{

                        if (eventElement.event.teams?.away?.name?.contains("Nosabi") == true){
                            println("eventElement.event.selectedBet null  : ${eventElement.event.selectedBet}")

                        }
                        if (eventElement.event.isMoreMarketOddSelected)
                            correctMarket?.marketHash != eventElement.event.selectedBet?.marketHash
                    else false
                }

                    else -> {
                        if (eventElement.event.teams?.away?.name?.contains("Nosabi") == true){
                            println("eventElement.event.selectedBet : ${eventElement.event.selectedBet}")
                            println("eventElement.event.selectedBet eventElement.event bet : ${eventElement.event.selectedBet?.marketRefId}")
                            println("eventElement.event.selectedBet selected : ${selectedMainMarket?.marketRefId}")
                            println("eventElement.event.selectedBet correct hash : ${correctMarket?.marketHash}")
                            println("eventElement.event.selectedBet selected hash : ${eventElement.event.selectedBet?.marketHash}")
                        }

                        // A selected bet on the same main market highlights the badge only if it
                        // belongs to a different market hash than the one shown, e.g. another
                        // specifier line. A bet on any other main market always highlights it.
                        if (eventElement.event.selectedBet?.marketRefId == selectedMainMarket?.marketRefId)
                            correctMarket?.marketHash != eventElement.event.selectedBet?.marketHash
                        else true

                    }
                }


                // Highlighted rows use fixed colors; otherwise theme attributes supply the color
                // for the current theme.
                val circleBackgroundColor = if (hasSelectedBet) itemView.context.getColor(R.color.red600) else itemView.context.getThemedColor(R.attr.colorNeutral950AndGray)

                binding.textViewMoreMarketCount.backgroundTintList = ColorStateList.valueOf(circleBackgroundColor)

                val textColor = if (hasSelectedBet) itemView.context.getColor(R.color.neutral1) else itemView.context.getThemedColor(R.attr.colorNeutral975AndNeutral1)

                binding.textViewMoreMarketCount.setTextColor(textColor)

                binding.textViewHomeTeamName.text = eventElement.event.teams?.home?.name
                binding.textViewAwayTeamName.text = eventElement.event.teams?.away?.name

                // Red-card icons are hidden for a null or zero count. A count of 1 shows the icon
                // with empty text, and a count of 2 shows "2".
                eventElement.event.liveStatistics?.let {
                    val homeRedCardsCount = it.homeTeamRedCards?.toInt()
                    if (homeRedCardsCount == null || homeRedCardsCount == 0) {
                        binding.homeRedCardLayout.visibility = View.GONE
                    } else {
                        binding.homeRedCardLayout.visibility = View.VISIBLE
                        val text = if (homeRedCardsCount > 1) "$homeRedCardsCount" else ""
                        binding.homeRedCardText.text = text
                    }
                } ?: run {
                    (binding as ListItemBetBinding).homeRedCardLayout.visibility = View.GONE
                }

                eventElement.event.liveStatistics?.let {
                    val awayRedCardsCount = it.awayTeamRedCards?.toInt()
                    if (awayRedCardsCount == null || awayRedCardsCount == 0) {
                        binding.awayRedCardLayout.visibility = View.GONE
                    } else {
                        binding.awayRedCardLayout.visibility = View.VISIBLE
                        val text = if (awayRedCardsCount > 1) "$awayRedCardsCount" else ""
                        binding.awayRedCardText.text = text
                    }
                } ?: run {
                    (binding as ListItemBetBinding).awayRedCardLayout.visibility = View.GONE
                }

                // The stream icon shows only when `hasStream` is exactly true; null hides it.
                binding.streamIcon.visibility =
                    if (eventElement.event.hasStream == true) View.VISIBLE else View.GONE
                binding.textViewMbn.text = eventElement.event.mbn.toString()
                binding.textViewMbn.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        mbnStatusColors
                    )
                )
                // A missing `marketCount` is shown as 0 in the more-markets label.
                binding.textViewMoreMarketCount.text =
                    itemView.context.getString(
                        R.string.text_more_markets,
                        (eventElement.event.marketCount ?: 0).toString()
                    )

                // A missing start time is converted as 0L. Only the time part of the result is
                // kept, and it is not used further in this method.
                val startDateAndTime = convertLongToDateAndTimeStringGMT4(eventElement.event.startedAt ?: 0L)
                val startTime = startDateAndTime.second
                binding.textViewBlinkingApostrophe.isSelected = true

                // Match status and time are drawn by `LiveMatchStatusHandler`. The mode checks
                // `isFeatured` before `isLiveSports`, so a state with both flags set renders as
                // FEATURED.
                LiveMatchStatusHandler.render(
                    binding = binding,
                    event = eventElement.event,
                    mode = when {
                        (viewmodel.state.value as HomeState).isFeatured -> ViewMode.FEATURED
                        (viewmodel.state.value as HomeState).isLiveSports -> ViewMode.LIVE_SPORTS
                        else -> ViewMode.PREMATCH
                    }

                )

                // No outcomes on the chosen market: the row still shows one placeholder per
                // outcome of the selected main market, all disabled. Example: a main market with
                // two outcomes shows bet slots 1 and 2 and hides slot 3.
                if (outcomes.isEmpty()) {
                    // Placeholders are ordered by outcome id so the slots appear in a fixed order.
                    val sortedOutcomes = selectedMainMarket?.outcomes?.sortedBy { it?.id }
                    binding.layoutBet1.visibility =
                        if (sortedOutcomes?.isNotEmpty() == true) View.VISIBLE else View.GONE
                    binding.layoutBet2.visibility =
                        if ((sortedOutcomes?.size ?: 0) >= 2) View.VISIBLE else View.GONE
                    binding.layoutBet3.visibility =
                        if ((sortedOutcomes?.size ?: 0) >= 3) View.VISIBLE else View.GONE
                    binding.layoutSpecifiers.visibility =
                        if (selectedMainMarket?.specifiers?.isNotEmpty() == true) View.VISIBLE else View.GONE
                    // `outcomes` is empty in this branch, so the odd and status passed here are
                    // null. The result's text is written into all three odds fields below.
                    val odd = outcomes.getOrNull(0)?.odd.displayOdd(
                        true,
                        MarketStatus.SUSPENDED.status,
                        correctMarket?.frozen,
                        outcomes.getOrNull(0)?.status
                    )

                    // Indexes 1 and 2 are read only when the matching slot was made visible above,
                    // which guarantees the list is long enough.
                    if (!sortedOutcomes.isNullOrEmpty()) {
                        binding.textViewBetName1.text = formatOutcomeDisplayNameRE(
                            eventElement.event, name = sortedOutcomes[0]?.name, specifierMap =
                                correctMarket?.specifiers?.toMap() ?: emptyMap()
                        )

                        if (binding.layoutBet2.visibility == View.VISIBLE) {
                            binding.textViewBetName2.text =
                                formatOutcomeDisplayNameRE(
                                    eventElement.event,
                                    name = sortedOutcomes[1]?.name,
                                    specifierMap = correctMarket?.specifiers?.toMap() ?: emptyMap()
                                )
                        }
                        // 72dp is the width with two placeholders; 50dp replaces it when a third
                        // slot is visible.
                        binding.layoutSpecifiers.setWidth(72.toDp(itemView.context))

                        if (binding.layoutBet3.visibility == View.VISIBLE) {
                            binding.layoutSpecifiers.setWidth(50.toDp(itemView.context))
                            binding.textViewBetName3.text =
                                formatOutcomeDisplayNameRE(
                                    eventElement.event,
                                    name = sortedOutcomes[2]?.name,
                                    specifierMap = correctMarket?.specifiers?.toMap() ?: emptyMap()
                                )
                        }
                    }

                    // Every placeholder button is unchecked and disabled, so a recycled row cannot
                    // keep a selection or accept a tap here. Their old click listeners stay
                    // attached but cannot fire while disabled.
                    binding.textViewCoefficient1.text = odd.first
                    binding.textViewCoefficient1.isEnabled = false
                    binding.textViewCoefficient2.text = odd.first
                    binding.textViewCoefficient2.isEnabled = false
                    binding.textViewCoefficient3.text = odd.first
                    binding.textViewCoefficient3.isEnabled = false
                    binding.textViewBetName1.isEnabled = false
                    binding.textViewBetName2.isEnabled = false
                    binding.textViewBetName3.isEnabled = false
                    binding.buttonBet1.isChecked = false
                    binding.buttonBet2.isChecked = false
                    binding.buttonBet3.isChecked = false
                    binding.buttonBet1.isEnabled = false
                    binding.buttonBet2.isEnabled = false
                    binding.buttonBet3.isEnabled = false
                    binding.layoutSpecifiers.isEnabled = false
                    binding.layoutSet.visibility = View.GONE
                    binding.oddType.isGone()
                    binding.oddType2.isGone()
                    binding.oddType3.isGone()
                } else {
                    // Slot visibility follows the outcome count: one outcome shows slot 1, three
                    // or more show all three slots, and outcomes beyond the third are not shown.
                    binding.layoutBet1.visibility =
                        if (outcomes.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.layoutBet2.visibility =
                        if (outcomes.size >= 2) View.VISIBLE else View.GONE
                    binding.layoutBet3.visibility =
                        if (outcomes.size >= 3) View.VISIBLE else View.GONE
                    // Re-enables the specifier box that the placeholder branch may have disabled
                    // on a recycled row.
                    binding.layoutSpecifiers.isEnabled = true

                    // Bet-slip lookups here are keyed by the event id and the chosen market's
                    // hash. A missing outcome is looked up as "0", so an absent slot is treated
                    // like any other unmatched id.
                    val isBet1Selected = viewmodel.selectedBetSlipItem(
                        eventElement.event.id ?: "",
                        correctMarket?.marketHash ?: "",
                        outcomes.getOrNull(0)?.id ?: "0"
                    )
                    val isBet2Selected = viewmodel.selectedBetSlipItem(
                        eventElement.event.id ?: "",
                        correctMarket?.marketHash ?: "",
                        outcomes.getOrNull(1)?.id ?: "0"
                    )
                    val isBet3Selected = viewmodel.selectedBetSlipItem(
                        eventElement.event.id ?: "",
                        correctMarket?.marketHash ?: "",
                        outcomes.getOrNull(2)?.id ?: "0"
                    )

                    // The odds-update setting comes from the socket handler's settings under
                    // "LIVE" or "PRE_MATCH", depending on whether the event is live. Odds are
                    // flagged for update only when that value is exactly "UP".
                    val updateStatus =
                        if (eventElement.event.live == true) viewmodel.socketHandler.ssbtSettings.value.get(
                            "LIVE"
                        )
                        else viewmodel.socketHandler.ssbtSettings.value.get("PRE_MATCH")

                    // `displayOdd` returns the text to show and a flag. The flag enables the
                    // button and allows the change arrow to show.
                    val odd = outcomes.getOrNull(0)?.odd.displayOdd(
                        shouldUpdateOdd = updateStatus == "UP",
                        status = correctMarket?.status,
                        frozen = correctMarket?.frozen,
                        eventStatus = outcomes.getOrNull(0)?.status
                    )

                    // The change arrow shows only when that flag is true and the outcome's
                    // `oddChangeType` is not the NONE ordinal.
                    binding.oddType.isVisible = if (odd.second) {
                        outcomes.getOrNull(0)?.oddChangeType != OddChangeType.NONE.ordinal
                    } else false

                    // INCREASED picks the up arrow; any other non-NONE value picks the down arrow.
                    if (outcomes.getOrNull(0)?.oddChangeType != OddChangeType.NONE.ordinal) {
                        binding.oddType.setImageResource(if (outcomes.getOrNull(0)?.oddChangeType == OddChangeType.INCREASED.ordinal) R.drawable.arrow_up else R.drawable.ic_arrow_down)
                    }

                    // Outcome names are tried in order: the event's player names by outcome id,
                    // then the market's outcome names in the app language, then the static
                    // pre-match description. The static fallback replaces the listed words with
                    // "X", ignoring case, before the localized name is read.
                    val name1 = eventElement.event.playerNames?.get(outcomes.getOrNull(0)?.id)
                        ?: correctMarket?.outcomeNames?.get(outcomes.getOrNull(0)?.id)
                            ?.name(AppSettings.language)
                        ?: StaticDataHolder.matchDescriptionsData?.preMatch?.outcomes?.find { it?.id == outcomes.getOrNull(0)?.id }
                            ?.copy(
                                names = StaticDataHolder.matchDescriptionsData?.preMatch?.outcomes?.find { it?.id == outcomes.getOrNull(0)?.id }?.names?.copy(
                                    aze = StaticDataHolder.matchDescriptionsData?.preMatch?.outcomes?.find { it?.id == outcomes.getOrNull(0)?.id }?.names?.aze?.replace(
                                        "heç-heçə",
                                        "X",
                                        true
                                    ),
                                    eng = StaticDataHolder.matchDescriptionsData?.preMatch?.outcomes?.find { it?.id == outcomes.getOrNull(0)?.id }?.names?.eng?.replace(
                                        "draw",
                                        "X",
                                        true
                                    )
                                )
                            )
                            ?.names?.name(AppSettings.language)

                    val name2 = eventElement.event.playerNames?.get(outcomes.getOrNull(1)?.id)
                        ?: correctMarket?.outcomeNames?.get(outcomes.getOrNull(1)?.id)
                            ?.name(AppSettings.language)
                        ?: StaticDataHolder.matchDescriptionsData?.preMatch?.outcomes?.find { it?.id == outcomes.getOrNull(1)?.id }
                            ?.copy(
                                names = StaticDataHolder.matchDescriptionsData?.preMatch?.outcomes?.find { it?.id == outcomes.getOrNull(1)?.id }?.names?.copy(
                                    aze = StaticDataHolder.matchDescriptionsData?.preMatch?.outcomes?.find { it?.id == outcomes.getOrNull(1)?.id }?.names?.aze?.replace(
                                        "heç biri",
                                        "X",
                                        true
                                    ),
                                    eng = StaticDataHolder.matchDescriptionsData?.preMatch?.outcomes?.find { it?.id == outcomes.getOrNull(1)?.id }?.names?.eng?.replace(
                                        "draw",
                                        "X",
                                        true
                                    )
                                )
                            )
                            ?.names?.name(AppSettings.language)

                    // The resolved name is formatted together with the chosen market's specifiers;
                    // an empty map is used when the market has none.
                    binding.textViewBetName1.text =
                        formatOutcomeDisplayNameRE(
                            eventElement.event,
                            name = name1,
                            specifierMap = correctMarket?.specifiers?.toMap() ?: emptyMap()
                        )

                    // The button stays enabled when its outcome is selected, even if the odds flag
                    // is false, so a selection can still be removed.
                    binding.buttonBet1.isEnabled = true
                    binding.buttonBet1.isChecked = isBet1Selected
                    binding.buttonBet1.isEnabled = odd.second || isBet1Selected

                    binding.textViewCoefficient1.text = odd.first

                    // Names and odds texts are enabled only for selected outcomes, matching the
                    // checked buttons.
                    binding.textViewCoefficient1.isEnabled = isBet1Selected
                    binding.textViewCoefficient2.isEnabled = isBet2Selected
                    binding.textViewCoefficient3.isEnabled = isBet3Selected
                    binding.textViewBetName1.isEnabled = isBet1Selected
                    binding.textViewBetName2.isEnabled = isBet2Selected
                    binding.textViewBetName3.isEnabled = isBet3Selected

                    // Slot 2 follows the same odds rules as slot 1. Its arrow icon, unlike slot
                    // 1's, is set only when the odds flag is true.
                    val odd2 = outcomes.getOrNull(1)?.odd.displayOdd(
                        shouldUpdateOdd = updateStatus == "UP",
                        status = correctMarket?.status,
                        frozen = correctMarket?.frozen,
                        eventStatus = outcomes.getOrNull(1)?.status
                    )

                    binding.oddType2.isVisible = if (odd2.second) {
                        outcomes.getOrNull(1)?.oddChangeType != OddChangeType.NONE.ordinal
                    } else false

                    if (outcomes.getOrNull(1)?.oddChangeType != OddChangeType.NONE.ordinal && odd2.second) {
                        binding.oddType2.setImageResource(if (outcomes.getOrNull(1)?.oddChangeType == OddChangeType.INCREASED.ordinal) R.drawable.arrow_up else R.drawable.ic_arrow_down)
                    }

                    // Selected slots tint the arrow neutral1; a null tint list leaves the
                    // drawable's own colors on unselected slots.
                    if (isBet1Selected) {
                        binding.oddType.imageTintList =
                            itemView.context.getColorStateList(R.color.neutral1)
                    } else binding.oddType.imageTintList = null

                    if (isBet2Selected) {
                        binding.oddType2.imageTintList =
                            itemView.context.getColorStateList(R.color.neutral1)
                    } else binding.oddType2.imageTintList = null

                    if (isBet3Selected) {
                        binding.oddType3.imageTintList =
                            itemView.context.getColorStateList(R.color.neutral1)
                    } else binding.oddType3.imageTintList = null

                    binding.textViewBetName2.text =
                        formatOutcomeDisplayNameRE(
                            eventElement.event,
                            name = name2,
                            specifierMap = correctMarket?.specifiers?.toMap() ?: emptyMap()
                        )

                    // Slot 2's controls are set even for a one-outcome row; that slot's layout is
                    // hidden above in that case.
                    binding.buttonBet2.isEnabled = true
                    binding.buttonBet2.isChecked = isBet2Selected
                    binding.buttonBet2.isEnabled = odd2.second || isBet2Selected
                    binding.textViewCoefficient2.text = odd2.first

                    // The slot-3 odd is computed even when there is no third outcome, because
                    // `selectBet` takes its flag to decide whether button 3 can be enabled.
                    val odd3 = outcomes.getOrNull(2)?.odd.displayOdd(
                        shouldUpdateOdd = updateStatus == "UP",
                        status = correctMarket?.status,
                        frozen = correctMarket?.frozen ?: false,
                        eventStatus = outcomes.getOrNull(2)?.status
                    )
                    // Slot 3, its arrow and the narrower 50dp boxes are set up only when a third
                    // outcome exists.
                    if (outcomes.size >= 3) {
                        binding.oddType3.isVisible = if (odd3.second) {
                            outcomes.getOrNull(2)?.oddChangeType != OddChangeType.NONE.ordinal
                        } else false

                        if (outcomes.getOrNull(2)?.oddChangeType != OddChangeType.NONE.ordinal && odd3.second) {
                            binding.oddType3.setImageResource(if (outcomes.getOrNull(2)?.oddChangeType == OddChangeType.INCREASED.ordinal) R.drawable.arrow_up else R.drawable.ic_arrow_down)
                        }

                        // These 50dp widths override every width set earlier in this method.
                        binding.layoutSpecifiers.setWidth(50.toDp(itemView.context))
                        binding.layoutSet.setWidth(50.toDp(itemView.context))

                        // Same name fallback as slots 1 and 2.
                        val name3 = eventElement.event.playerNames?.get(outcomes.getOrNull(2)?.id)
                            ?: correctMarket?.outcomeNames?.get(outcomes.getOrNull(2)?.id)
                                ?.name(AppSettings.language)
                            ?: StaticDataHolder.matchDescriptionsData?.preMatch?.outcomes?.find { it?.id == outcomes.getOrNull(2)?.id }
                                ?.copy(
                                    names = StaticDataHolder.matchDescriptionsData?.preMatch?.outcomes?.find { it?.id == outcomes.getOrNull(2)?.id }?.names?.copy(
                                        aze = StaticDataHolder.matchDescriptionsData?.preMatch?.outcomes?.find { it?.id == outcomes.getOrNull(2)?.id }?.names?.aze?.replace(
                                            "heç-heçə",
                                            "X",
                                            true
                                        ),
                                        eng = StaticDataHolder.matchDescriptionsData?.preMatch?.outcomes?.find { it?.id == outcomes.getOrNull(2)?.id }?.names?.eng?.replace(
                                            "draw",
                                            "X",
                                            true
                                        )
                                    )
                                )
                                ?.names?.name(AppSettings.language)

                        binding.textViewBetName3.text =
                            formatOutcomeDisplayNameRE(
                                eventElement.event,
                                name = name3,
                                specifierMap = correctMarket?.specifiers?.toMap() ?: emptyMap()
                            )

                        binding.buttonBet3.isEnabled = true
                        binding.buttonBet3.isChecked = isBet3Selected
                        binding.buttonBet3.isEnabled = odd3.second || isBet3Selected
                        binding.textViewCoefficient3.text = odd3.first
                    }

                    // The specifier button reports the event and the chosen market's specifiers so
                    // the caller can offer other lines.
                    binding.buttonSpecifiers.setOnClickListener {
                        onSpecifierClicked(
                            eventElement,
                            correctMarket?.specifiers ?: emptyMap()
                        )
                    }

                    // Each bet button passes its slot index to `selectBet`, together with the odds
                    // flags captured in this bind. A click therefore uses these values until the
                    // row is bound again.
                    binding.buttonBet1.setOnClickListener {
                        selectBet(
                            binding,
                            odd2,
                            odd3,
                            viewmodel,
                            eventElement,
                            correctMarket,
                            outcomes,
                            odd,
                            0
                        )
                    }
                    binding.buttonBet2.setOnClickListener {
                        selectBet(
                            binding,
                            odd2,
                            odd3,
                            viewmodel,
                            eventElement,
                            correctMarket,
                            outcomes,
                            odd,
                            1
                        )
                    }
                    binding.buttonBet3.setOnClickListener {
                        selectBet(
                            binding,
                            odd2,
                            odd3,
                            viewmodel,
                            eventElement,
                            correctMarket,
                            outcomes,
                            odd,
                            2
                        )
                    }
                }

                // The more-markets label passes the whole event to the data-transfer callback.
                binding.textViewMoreMarketCount.setOnClickListener {
                    onDataTransfer(eventElement.event)
                }
            }
        }

        // Outright row: the outcomes of one outright market, laid out two per inflated row.
        if (binding is ListItemOutrightBinding) {
            println("outright ui element binded")
            // Outright rows count as collapsed when the outright market's id, not a season id,
            // appears in the collapsed list.
            val outcomeElement = (eventData as SportUiElement.OutcomeElement)
            val event = outcomeElement.eventData
            val market = outcomeElement.eventData.outrightMarket
            val outcomes = outcomeElement.outcomes
            val collapsedState: CollapsedSeason? = (viewmodel.state.value as HomeState).collapsedSeason?.find { it.seasonId == event.outrightMarket?.id }
            if (collapsedState != null) {
                itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                itemView.visibility = View.GONE
                return
            } else {
                itemView.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                itemView.visibility = View.VISIBLE
                // Clears the rows built by a previous bind so outcomes are not added twice on a
                // recycled holder.
                binding.layoutOutcomes.removeAllViews()
                // Outcomes are paired for each row. Example: five outcomes make rows of 2, 2 and
                // 1, and the last row hides its second slot.
                for (outcomesPair in outcomes.chunked(2)) {
                    val rowView = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.item_outcome_button, binding.layoutOutcomes, false)

                    val button1 = rowView.findViewById<MaterialButton>(R.id.buttonBet1)
                    val text1 = rowView.findViewById<TextView>(R.id.textViewBetName1)
                    val coeff1 = rowView.findViewById<TextView>(R.id.textViewCoefficient1)

                    val button2 = rowView.findViewById<MaterialButton>(R.id.buttonBet2)
                    val text2 = rowView.findViewById<TextView>(R.id.textViewBetName2)
                    val coeff2 = rowView.findViewById<TextView>(R.id.textViewCoefficient2)
                    val layoutBet2 = rowView.findViewById<View>(R.id.layoutBet2)


                    val outcome1 = outcomesPair[0]
                    // Odds use the same format as `updateExistingOdds`: null or 0.0 shows "-".
                    coeff1.text = outcome1.odd?.takeIf { it != 0.0 }?.toString() ?: "-"
                    text1.text = market?.run {
                        this.outcomeNames?.get(outcome1.outcomeRefId)?.let {
                            it.name(AppSettings.language)
                        }
                    }
                    // The tag holds the outcome id; the `update*` methods use it to match rows to
                    // outcomes later.
                    button1.tag = outcome1.id

                    // In this branch the selection lookup uses the event id.
                    val isSelected1 = viewmodel.selectedBetSlipItem(
                        event?.id ?: "",
                        market?.marketHash ?: "",
                        outcome1.id ?: "0"
                    )

                    button1.isChecked = isSelected1
                    // An outcome with status 1 gets a disabled button and texts dimmed to half
                    // alpha; any other status keeps them enabled at full alpha.
                    button1.isEnabled = outcome1.status != 1
                    text1.isEnabled = isSelected1
                    coeff1.isEnabled = isSelected1

                    if (outcome1.status == 1) {
                        coeff1.alpha = 0.5f
                        text1.alpha = 0.5f
                    } else {
                        coeff1.alpha = 1f
                        text1.alpha = 1f
                    }

                    // The second slot is filled only when this pair holds two outcomes; otherwise
                    // its layout is hidden.
                    if (outcomesPair.size > 1) {
                        layoutBet2.visibility = View.VISIBLE
                        val outcome2 = outcomesPair[1]
                        coeff2.text = outcome2.odd?.takeIf { it != 0.0 }?.toString() ?: "-"
                        text2.text = market?.run {
                            this.outcomeNames?.get(outcome2.outcomeRefId)?.let {
                                it.name(AppSettings.language)
                            }
                        }
                        button2.tag = outcome2.id

                        val isSelected2 = viewmodel.selectedBetSlipItem(
                            event?.id ?: "",
                            market?.marketHash ?: "",
                            outcome2.id ?: "0"
                        )

                        button2.isChecked = isSelected2
                        button2.isEnabled = outcome2.status != 1
                        text2.isEnabled = isSelected2
                        coeff2.isEnabled = isSelected2

                        if (outcome2.status == 1) {
                            coeff2.alpha = 0.5f
                            text2.alpha = 0.5f
                        } else {
                            coeff2.alpha = 1f
                            text2.alpha = 1f
                        }

                        // `handleOutcomeSelection` updates the bet slip first, then every other
                        // button in the outright list is cleared, so at most one outright outcome
                        // stays checked.
                        button2.setOnClickListener {
                            handleOutcomeSelection(
                                outcome2,
                                button2,
                                text2,
                                coeff2,
                                event,
                                market,
                                viewmodel,
                                onDataTransfer
                            )
                            uncheckOtherOutcomes(binding.layoutOutcomes, button2)
                        }
                    } else {
                        layoutBet2.visibility = View.GONE
                    }

                    // Same selection handling as the second slot.
                    button1.setOnClickListener {
                        handleOutcomeSelection(
                            outcome1,
                            button1,
                            text1,
                            coeff1,
                            event,
                            market,
                            viewmodel,
                            onDataTransfer
                        )
                        uncheckOtherOutcomes(binding.layoutOutcomes, button1)
                    }

                    binding.layoutOutcomes.addView(rowView)
                }
                // Re-reads every tagged button's selection after all rows are built. This lookup
                // uses the event's `seasonId` and can override the checked states set in the loop.
                updateOutcomeStates(binding, viewmodel, market, event)
            }
        }

        // Season header: flag, "category, season" label and a collapse arrow. Any exception in
        // this branch, including a failed cast, is logged and the row is left as far as it got.
        if (binding is ListItemSeasonBinding) {
            try {
                val seasonElement = (eventData as SportUiElement.SeasonElement)
                setUpSeasonFlag(binding.imageViewSeasonFlag, seasonElement.season)
                binding.textViewSeasonLabel.text =
                    "${seasonElement.season.categoryName.orEmpty()}, ${seasonElement.season.seasonName.orEmpty()}"
                // A season missing from the collapsed list is expanded.
                val collapsedState: CollapsedSeason? = (viewmodel.state.value as HomeState).collapsedSeason?.find { it.seasonId == seasonElement.season.id }
                binding.imageViewArrow.clearAnimation()
                // Expanded headers rest at 180 degrees and collapsed ones at 0; the rotation is
                // set directly so a recycled header does not keep an old angle.
                if (collapsedState == null) {
                    binding.imageViewArrow.rotation = 180f
                } else binding.imageViewArrow.rotation = 0f

                itemView.setOnClickListener {
                    // The click animates to the opposite resting angle over 200ms. It reads the
                    // collapsed state captured at bind time, so it relies on the row being bound
                    // again after each toggle.
                    val targetRotation = if (collapsedState == null) 0f else 180f
                    binding.imageViewArrow.animate()
                        .rotation(targetRotation)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
                    // The caller receives the element and this bind's position to toggle the
                    // collapsed list.
                    onCollapseClicked(seasonElement, position)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error in ListItemSeasonBinding")
            }
        }
        // Live schedule row: sport icon, league, teams and start time for one event.
        if (binding is ListItemLiveScheduleBinding) {
            val scheduleEvent = (eventData as SportUiElement.LiveSchedule).event
            // The icon comes from the `SportType` resolved for the event's `sportId`.
            binding.imageViewSportType.setImageResource(SportType.getSportFrom(scheduleEvent.sportId).icon)
            binding.textViewLeagueName.text = scheduleEvent.tournamentName
            binding.textViewHomeTeam.text = scheduleEvent.teams?.home?.name
            binding.textViewAwayTeam.text = scheduleEvent.teams?.away?.name
            binding.textViewStartsDate.text = scheduleEvent.startTime?.toHourMinute()

            binding.statIcon.setOnClickListener {

                // Each id keeps only the text after its last colon, e.g. "x:y:42" gives "42"; an
                // id with no colon is kept whole.
                val cleanedSeasonId =
                    scheduleEvent.currentSeasonId?.split(":")?.lastOrNull()
                val cleanedHomeTeamId =
                    scheduleEvent.teams?.home?.id?.split(":")?.lastOrNull()
                val cleanedAwayTeamId =
                    scheduleEvent.teams?.away?.id?.split(":")?.lastOrNull()
                val cleanedEventId =
                    scheduleEvent.id?.split(":")?.lastOrNull()

                // The statistics page opens only when all four ids are present; otherwise the tap
                // does nothing.
                if (cleanedSeasonId != null &&
                    cleanedHomeTeamId != null &&
                    cleanedAwayTeamId != null &&
                    cleanedEventId != null
                ) {

                    // The language code is "en" when the app language is "eng" and "az" for any
                    // other value.
                    val lang = if (AppSettings.language == "eng") "en" else "az"

                    // Builds the statistics page address from the language and the four cleaned
                    // ids.
                    val url =
                        "https://s5.sir.sportradar.com/exampleclient/$lang/1/season/$cleanedSeasonId/h2h/$cleanedHomeTeamId/$cleanedAwayTeamId/match/$cleanedEventId"
                    println("url web intent:  $url")

                    // `openBrowser` supplies the intent and this holder's context starts it.
                    openBrowser(url) { intent ->
                        itemView.context.startActivity(intent)
                    }
                }

            }


            // Tapping the rest of the row passes the schedule event to the data-transfer callback.
            itemView.setOnClickListener {
                onDataTransfer(scheduleEvent)
            }
        }
    }

    /**
     * Applies one outright button's tap. A checked button enables its texts, logs an analytics
     * event with the event id and adds the outcome to the bet slip as an outright bet belonging to
     * this event. An unchecked button disables its texts and removes the bet.
     */
    fun handleOutcomeSelection(
        outcome: EventOutcomeData,
        button: MaterialButton,
        textName: TextView,
        textCoeff: TextView,
        event: Event,
        market: EventMarket?,
        viewmodel: LiveViewModel,
        onDataTransfer: (Any) -> Unit
    ) {
        // The branch follows the button's checked state as it stands when the click listener runs.
        if (button.isChecked) {
            button.isChecked = true
            textName.isEnabled = true
            textCoeff.isEnabled = true

            AppsFlyerManager.logEvent(
                "af_outright_selection_click",
                AppsFlyerEventBuilder()
                    .addCustomParam("event_id", event.id.toString())
                    .build()
            )

            // The market's specifiers go along with the outcome; both may be null when the market
            // is absent.
            viewmodel.addToBetSlip(
                event,
                market = market,
                marketSpecifiers = market?.specifiers,
                outcome = outcome,
                isOutright = true,
                belongingEventId = event.id
            )
        } else {
            textName.isEnabled = false
            textCoeff.isEnabled = false

            // Removal is keyed by the event's `seasonId` as text; a null id becomes the string
            // "null".
            viewmodel.removeUserBet(event.seasonId.toString())

        }
    }

    /**
     * Unchecks every button in the outright rows except `selectedButton` and disables their texts,
     * giving single selection across the whole outright list.
     */
    fun uncheckOtherOutcomes(
        layoutOutcomes: ViewGroup,
        selectedButton: MaterialButton
    ) {
        // Rows are walked by index, so the loop covers exactly the rows added in `bind`.
        for (i in 0 until layoutOutcomes.childCount) {
            val rowView = layoutOutcomes.getChildAt(i)

            val button1 = rowView.findViewById<MaterialButton>(R.id.buttonBet1)
            val button2 = rowView.findViewById<MaterialButton>(R.id.buttonBet2)

            val text1 = rowView.findViewById<TextView>(R.id.textViewBetName1)
            val coeff1 = rowView.findViewById<TextView>(R.id.textViewCoefficient1)

            val text2 = rowView.findViewById<TextView>(R.id.textViewBetName2)
            val coeff2 = rowView.findViewById<TextView>(R.id.textViewCoefficient2)

            // Buttons are compared by identity, so only the tapped view instance is spared.
            if (button1 != selectedButton) {
                button1.isChecked = false
                text1.isEnabled = false
                coeff1.isEnabled = false
            }
            if (button2 != selectedButton) {
                button2.isChecked = false
                text2.isEnabled = false
                coeff2.isEnabled = false
            }
        }
    }

    /**
     * Syncs every tagged outright button with the bet slip using the event's `seasonId` and the
     * market hash, with empty strings for missing values.
     */
    fun updateOutcomeStates(
        binding: ListItemOutrightBinding,
        viewmodel: LiveViewModel,
        market: EventMarket?,
        event: Event?
    ) {
        val layoutOutcomes = binding.layoutOutcomes

        for (i in 0 until layoutOutcomes.childCount) {
            val rowView = layoutOutcomes.getChildAt(i)
            val button1 = rowView.findViewById<MaterialButton>(R.id.buttonBet1)
            val button2 = rowView.findViewById<MaterialButton>(R.id.buttonBet2)

            val text1 = rowView.findViewById<TextView>(R.id.textViewBetName1)
            val coeff1 = rowView.findViewById<TextView>(R.id.textViewCoefficient1)

            val text2 = rowView.findViewById<TextView>(R.id.textViewBetName2)
            val coeff2 = rowView.findViewById<TextView>(R.id.textViewCoefficient2)

            // Buttons whose tag is not a String were never assigned an outcome and are skipped.
            val outcomeId1 = button1.tag as? String
            if (outcomeId1 != null) {
                val isSelected1 = viewmodel.selectedBetSlipItem(
                    event?.seasonId ?: "", market?.marketHash ?: "", outcomeId1
                )

                button1.isChecked = isSelected1
                text1.isEnabled = isSelected1
                coeff1.isEnabled = isSelected1
            }

            val outcomeId2 = button2.tag as? String
            // The second button is also skipped unless its own visibility is VISIBLE.
            if (outcomeId2 != null && button2.isVisible) {
                val isSelected2 = viewmodel.selectedBetSlipItem(
                    event?.seasonId ?: "", market?.marketHash ?: "", outcomeId2
                )

                button2.isChecked = isSelected2
                text2.isEnabled = isSelected2
                coeff2.isEnabled = isSelected2
            }
        }
    }

    /**
     * Handles a tap on one of a bet row's three buttons (`bet` 0, 1 or 2). The other two buttons
     * are unchecked and their enabled state is taken from their odds flags. The tapped outcome is
     * then added to the bet slip when checked, or the event's bet is removed when not.
     * `outcomes[bet]` throws if the list is shorter, so this relies on `bind` showing only slots
     * that have an outcome.
     */
    private fun selectBet(
        binding: ListItemBetBinding,
        odd2: Pair<String?, Boolean>,
        odd3: Pair<String?, Boolean>,
        viewmodel: LiveViewModel,
        eventElement: SportUiElement.EventElement,
        correctMarket: EventMarket?,
        outcomes: List<EventOutcomeData>,
        odd1: Pair<String?, Boolean>,
        bet: Int
    ) {
        // Indexes other than 0, 1 and 2 change nothing, apart from the log line below.
        when (bet) {
            // Slot 1: slots 2 and 3 are cleared, so a row keeps at most one checked outcome.
            0 -> {
                val isChecked = binding.buttonBet1.isChecked
                // Enabled is set to true before unchecking, then replaced by the odds flag
                // captured when the row was bound.
                binding.buttonBet2.isEnabled = true
                binding.buttonBet3.isEnabled = true
                binding.buttonBet2.isChecked = false
                binding.buttonBet3.isChecked = false
                binding.buttonBet2.isEnabled = odd2.second
                binding.buttonBet3.isEnabled = odd3.second
                // Only the tapped button's checked state decides between adding and removing.
                if (isChecked) {
                    viewmodel.addToBetSlip(
                        eventElement.event,
                        market = correctMarket,
                        marketSpecifiers = correctMarket?.specifiers,
                        outcome = outcomes[0]
                    )
                } else {
                    // Removal is keyed by the event id, or an empty string when it is missing.
                    viewmodel.removeUserBet(eventElement.event.id ?: "")
                }
            }

            1 -> {
                val isChecked = binding.buttonBet2.isChecked
                binding.buttonBet1.isEnabled = true
                binding.buttonBet3.isEnabled = true
                binding.buttonBet1.isChecked = false
                binding.buttonBet3.isChecked = false

                binding.buttonBet1.isEnabled = odd1.second
                binding.buttonBet3.isEnabled = odd3.second

                if (isChecked) {
                    viewmodel.addToBetSlip(
                        eventElement.event,
                        market = correctMarket,
                        marketSpecifiers = correctMarket?.specifiers,
                        outcome = outcomes[1]
                    )
                } else {
                    viewmodel.removeUserBet(eventElement.event.id ?: "")
                }
            }

            2 -> {
                val isChecked = binding.buttonBet3.isChecked
                binding.buttonBet1.isEnabled = true
                binding.buttonBet2.isEnabled = true
                binding.buttonBet1.isChecked = false
                binding.buttonBet2.isChecked = false
                binding.buttonBet1.isEnabled = odd1.second
                binding.buttonBet2.isEnabled = odd2.second
                if (isChecked) {
                    viewmodel.addToBetSlip(
                        eventElement.event,
                        market = correctMarket,
                        marketSpecifiers = correctMarket?.specifiers,
                        outcome = outcomes[2]
                    )
                } else viewmodel.removeUserBet(eventElement.event.id ?: "")
            }
        }

        Timber.e("Selected Bet Index: $bet")
    }

    /**
     * Creates holders for the adapter and maps view types to layouts.
     */
    companion object {
        /**
         * View type 1 inflates a bet row, 2 a season header and 4 an outright row; any other
         * value, including 3, inflates a live schedule row. Layouts are inflated with attachToRoot
         * false so the RecyclerView adds them itself.
         */
        fun bind(
            parent: ViewGroup,
            viewType: Int,
            onDataTransfer: (Any) -> Unit,
            onCollapseClicked: (SportUiElement.SeasonElement, Int) -> Unit,
            onBetClick: () -> Unit,
            onSpecifierClicked: (SportUiElement.EventElement, Map<String, String>) -> Unit,
        ): LiveViewHolder {

            val binding = when (viewType) {
                1 -> ListItemBetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                2 -> ListItemSeasonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                4 -> ListItemOutrightBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                else -> ListItemLiveScheduleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
            // The constructor takes `onSpecifierClicked` before `onBetClick`, the reverse of this
            // method's parameter order, so the arguments are reordered here.
            return LiveViewHolder(
                binding,
                onDataTransfer,
                onCollapseClicked,
                onSpecifierClicked,
                onBetClick
            )
        }
    }
}
