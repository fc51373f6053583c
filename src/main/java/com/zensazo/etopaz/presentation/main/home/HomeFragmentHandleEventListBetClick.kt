/*
 * Turns a bet click from the home event list widget into an action. An outcome click toggles that
 * selection in the bet slip: it removes the selection if it is already present, otherwise it
 * requests it through the view model. An event click opens the more-markets screen. Widget ids are
 * prefixed before they are compared or navigated with, and betslip updates are only logged.
 */
package com.zensazo.etopaz.presentation.main.home

import android.util.Log
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.data.remote.dto.feed.widget.GetBetSlipSelectionsForWidgetsBody
import com.zensazo.etopaz.presentation.main.sports.BetClickData
import kotlinx.coroutines.flow.first

suspend fun HomeFragment.handleEventListBetClick(clickData: BetClickData) {
    when (clickData.type) {
        "betClick" -> {
            // Missing data or a missing required id ends handling silently, through the early
            // returns here and below.
            val data = clickData.data ?: return
            when (clickData.target) {
                "externalOutcome" -> {
                    val event = data.externalEvent ?: return
                    val market = data.externalMarket
                    val outcome = data.externalOutcome ?: return

                    var eventId = event.id ?: return
                    // A bare id gets the match prefix, so "123" becomes "1:sr:match:123".
                    if (!eventId.startsWith("1:sr:")) eventId = "1:sr:match:$eventId"

                    var outcomeId = outcome.id ?: return
                    // An outcome id without a colon gets a "1:" prefix, so "5" becomes "1:5",
                    // matching the stored form.
                    if (!outcomeId.contains(":")) outcomeId = "1:$outcomeId"

                    // Reads the slip once; first() suspends until the flow emits.
                    val currentSelections = viewModel.betSlipHandler.betSlipItemsFlow.first()
                    val alreadyPlaced = currentSelections.any {
                        it.eventId == eventId && it.outcomeId == outcomeId
                    }

                    if (alreadyPlaced) {
                        // Removal is by event id alone.
                        viewModel.betSlipHandler.removeWidgetBet(eventId)
                    } else {
                        // The request sends the unprefixed widget ids, not the prefixed ones used
                        // in the comparison.
                        viewModel.getBetSlipSelectionForWidget(
                            listOf(
                                GetBetSlipSelectionsForWidgetsBody.WidgetBetItem(
                                    eventId = event.id,
                                    marketId = market?.id,
                                    outcomeId = outcome.id,
                                    specifier = market?.specifier?.displayedValue,
                                    specifierValue = market?.specifier?.value,
                                )
                            )
                        )
                    }
                }
                "externalEvent" -> {
                    val event = data.externalEvent ?: return
                    var eventId = event.id ?: return
                    if (!eventId.startsWith("1:sr:")) eventId = "1:sr:match:$eventId"
                    // With no sport id this falls back to "1", which becomes "1:sr:sport:1".
                    var sportId = data.externalEvent?.sport?.id ?: "1"
                    if (!sportId.startsWith("1:sr:")) sportId = "1:sr:sport:$sportId"

                    safeNavigate(HomeFragmentDirections.actionHomeFragmentToMoreMarketFragment(eventId, sportId))
                }
            }
        }
        "betslipUpdate" -> {
            Log.d("EventListWidget", "betslipUpdate received")
        }
    }
}
