/*
 * Handles messages from an embedded bet widget. A click on an outcome normalizes the event and
 * outcome ids, requires odds, then reads the bet slip once and adds or removes that selection. A
 * click on an event opens the more markets screen, and betslip updates are only logged.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.remote.dto.feed.widget.GetBetSlipSelectionsForWidgetsBody
import kotlinx.coroutines.flow.first

internal suspend fun handleWidgetBetClick(fragment: SportsFragment, clickData: BetClickData) {
    when (clickData.type) {
        "betClick" -> {
            // Clicks without data, and unknown targets, are ignored.
            val data = clickData.data ?: return
            when (clickData.target) {
                "externalOutcome" -> {
                    val event = data.externalEvent ?: return
                    val market = data.externalMarket
                    val outcome = data.externalOutcome ?: return
                    val rawEventId = event.id ?: return
                    // Ids without the prefix get the full match prefix, so "42" becomes
                    // "1:sr:match:42", while "1:sr:match:42" stays as it is.
                    val eventId = if (rawEventId.startsWith("1:sr:")) rawEventId else "1:sr:match:$rawEventId"
                    val rawOutcomeId = outcome.id ?: return
                    // Outcome ids that already contain a colon are kept, and a bare "7" becomes
                    // "1:7".
                    val outcomeId = if (rawOutcomeId.contains(":")) rawOutcomeId else "1:$rawOutcomeId"
                    // Ignore the click when the outcome has no usable odds
                    outcome.oddsDecimal
                        ?: outcome.odds?.toDoubleOrNull()
                        ?: return
                    event.teams?.mapNotNull { it.name }?.joinToString(" vs ") ?: ""
                    // first() takes one snapshot of the bet slip, so the toggle decision uses the
                    // items present at the moment of the click.
                    val existing = fragment.viewModel.betSlipHandler.betSlipItemsFlow.first()
                    toggleBetSlipSelection(fragment, event, market, outcome, eventId, outcomeId, existing)
                }
                "externalEvent" -> {
                    val event = data.externalEvent ?: return
                    val rawId = event.id ?: return
                    val id = if (rawId.startsWith("1:sr:")) rawId else "1:sr:match:$rawId"
                    // A missing sport id falls back to "1", which becomes "1:sr:sport:1".
                    val rawSportId = event.sport?.id ?: "1"
                    val sportId = if (rawSportId.startsWith("1:sr:")) rawSportId else "1:sr:sport:$rawSportId"
                    fragment.safeNavigate(SportsFragmentDirections.actionSportsFragmentToMoreMarketFragment(id, sportId))
                }
            }
        }
        "betslipUpdate" -> {
            println("📬 Widget betslip updated")
        }
    }
}

private fun toggleBetSlipSelection(
    fragment: SportsFragment,
    eventData: WidgetExternalEvent,
    marketData: WidgetExternalMarket?,
    externalOutcome: WidgetExternalOutcome,
    eventId: String,
    outcomeId: String,
    existing: List<BetSlipItem>
) {
    // A match needs both the event id and the outcome id to equal the normalized ones, so another
    // outcome of the same event counts as a new selection.
    val alreadySelected = existing.any { it.eventId == eventId && it.outcomeId == outcomeId }

    if (alreadySelected) {
        // Removal is keyed by event id alone.
        fragment.viewModel.betSlipHandler.removeWidgetBet(eventId)
    } else {
        // A new selection is requested with the widget's raw ids rather than the normalized ones,
        // plus the displayed and raw values of the market specifier.
        fragment.viewModel.getBetSlipSelectionForWidget(
            listOf(
                GetBetSlipSelectionsForWidgetsBody.WidgetBetItem(
                    eventData.id.orEmpty(),
                    marketData?.id,
                    externalOutcome.id.orEmpty(),
                    marketData?.specifier?.displayedValue,
                    marketData?.specifier?.value
                )
            )
        )
    }
}
