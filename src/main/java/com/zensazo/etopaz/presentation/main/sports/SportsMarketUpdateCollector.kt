/*
 * Applies socket market updates to the sports list held in the view model. It looks for the target
 * row in a copy of allSportEvents, first as an event row by id, then as an outright row whose id,
 * with its market hash removed, equals the update's event id. Each matching outright row is merged
 * with the update's market of the same hash, and every changed position is redrawn. An event row
 * instead gets its markets, outcomes, live statistics and counters merged field by field, where a
 * null in the update keeps the old value. Only that one position is then redrawn, with the new
 * event as payload.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.common.extension.handleOutcomeUpdates
import com.zensazo.etopaz.data.remote.dto.feed.events.EventMarket
import com.zensazo.etopaz.data.remote.socket.SocketMarketUpdateData
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SportsMarketUpdateCollector(
    private val fragment: SportsFragment,
    private val scope: CoroutineScope
) : FlowCollector<SocketMarketUpdateData> {

    override suspend fun emit(marketUpdate: SocketMarketUpdateData) {
        val currentEvents = fragment.viewModel.allSportEvents.value.toMutableList()
        // takeIf turns -1 into null so the outright search runs; if both searches miss, the index
        // stays -1.
        val existingEventIndex = currentEvents.indexOfFirst {
            (it is LiveViewModel.SportUiElement.EventElement && it.event.id == marketUpdate.eventId)
        }.takeIf { it != -1 }
            // Fall back to outright entries, whose id contains the outright market hash
            ?: currentEvents.indexOfFirst {
                // For example, a row with id "12h9" and market hash "h9" strips to "12" and
                // matches an update for event "12". With no outright market, the text "null" is
                // removed instead.
                it is LiveViewModel.SportUiElement.OutcomeElement &&
                    it.eventData.id?.replace(
                        it.eventData.outrightMarket?.marketHash.toString(),
                        ""
                    ) == marketUpdate.eventId
            }

        // An outright season's rows each take the update's market of their own hash.
        if (currentEvents.getOrNull(existingEventIndex) is LiveViewModel.SportUiElement.OutcomeElement) {
            // The filter both rewrites rows and keeps their indices. It returns true only for rows
            // it replaced, and those are the positions redrawn below.
            val changed = currentEvents.indices.filter { index ->
                val row = currentEvents[index] as? LiveViewModel.SportUiElement.OutcomeElement ?: return@filter false
                // Only rows whose own id equals the update's event id exactly are merged.
                val market = row.eventData.outrightMarket?.takeIf { row.eventData.id == marketUpdate.eventId } ?: return@filter false
                // Rows whose market hash is absent from the update are left as they were.
                val newMarket = marketUpdate.markets.orEmpty().firstOrNull { it.marketHash == market.marketHash } ?: return@filter false
                // A null or empty outcome list keeps the row's outcomes. Otherwise
                // handleOutcomeUpdates merges them, with the season id passed as the event id.
                val outcomes = if (newMarket.outcomes.isNullOrEmpty()) row.outcomes else handleOutcomeUpdates(
                    oldOutcomes = row.outcomes,
                    newOutcomes = newMarket.outcomes,
                    eventId = row.eventData.seasonId,
                    marketRefId = newMarket.marketRefId ?: market.marketRefId,
                    betSlipHandler = fragment.viewModel.betSlipHandler
                )
                // The same merged outcomes go into both the market and the new OutcomeElement, so
                // the two stay in step.
                val merged = market.copy(status = newMarket.status ?: market.status, frozen = newMarket.frozen ?: market.frozen, outcomes = outcomes)
                currentEvents[index] = LiveViewModel.SportUiElement.OutcomeElement(outcomes, row.eventData.copy(outrightMarket = merged))
                true
            }
            // The list is published even when no row changed.
            fragment.viewModel.allSportEvents.update { currentEvents }
            changed.forEach { fragment.listAdapter.notifyItemChanged(it) }
            // Returning here skips the event-row path below.
            return
        }

        // An index of -1 means neither search found a row, so the update is dropped.
        if (existingEventIndex != -1) {
            val existingEvent =
                currentEvents[existingEventIndex] as LiveViewModel.SportUiElement.EventElement
            // associateBy keeps the last market when two share a hash.
            val allOldEventMarkets =
                existingEvent.event.markets?.associateBy { it.marketHash } ?: emptyMap()

            val changedMarketsAfterUpdate = mutableListOf<EventMarket>()
            // Holds the update hashes that matched an old market, so those markets are left out of
            // the unchanged set.
            val changedMarketHashes = mutableSetOf<String?>()
            val updatedMarkets = marketUpdate.markets.orEmpty()
            // A market whose hash the event lacks is ignored, so an update never adds markets.
            updatedMarkets.forEach { newMarket ->
                allOldEventMarkets[newMarket.marketHash]?.let { oldMarket ->
                    changedMarketHashes.add(newMarket.marketHash)

                    // Merge market fields
                    val updatedMarket = oldMarket.copy(
                        status = newMarket.status ?: oldMarket.status,
                        marketRefId = newMarket.marketRefId ?: oldMarket.marketRefId,
                        mbn = newMarket.mbn ?: oldMarket.mbn,
                        feedSeasonResponseDynamic = newMarket.dynamic
                            ?: oldMarket.feedSeasonResponseDynamic,
                        frozen = newMarket.frozen ?: oldMarket.frozen,
                        marketHash = newMarket.marketHash ?: oldMarket.marketHash,
                        names = newMarket.names ?: oldMarket.names,
                        outcomes = if (!newMarket.outcomes.isNullOrEmpty()) {
                            handleOutcomeUpdates(
                                oldOutcomes = oldMarket.outcomes.orEmpty(),
                                newOutcomes = newMarket.outcomes,
                                eventId = marketUpdate.eventId,
                                marketRefId = newMarket.marketRefId ?: oldMarket.marketRefId,
                                betSlipHandler = fragment.viewModel.betSlipHandler
                            )
                        } else oldMarket.outcomes,
                        specifiers = if (!newMarket.specifiers.isNullOrEmpty())
                            newMarket.specifiers?.associate { it.name.orEmpty() to it.value.orEmpty() }
                        else oldMarket.specifiers
                    )

                    // Only markets present in both the event and the update land here.
                    changedMarketsAfterUpdate.add(updatedMarket)
                }
            }

            // 🔹 Merge unchanged markets
            val unchangedMarketsAfterUpdate = allOldEventMarkets
                .filterKeys { it !in changedMarketHashes }
                .values

            // 🔹 Merge live statistics
            val newLiveStats = marketUpdate.liveStatisticsData?.toLiveStatisticsData()
            // copy is called only on the old statistics; an event that had none takes the update's
            // statistics as they are.
            val oldLiveStats = existingEvent.event.liveStatistics
            // For example, an old score of 1–0 with an update of home 2 and away null gives 2–0.
            // If the old statistics are null, the update's statistics are used as given, nulls
            // included.
            val updatedLiveStatistics =
                oldLiveStats?.copy(
                    homeTeamScore = newLiveStats?.homeTeamScore ?: oldLiveStats.homeTeamScore,
                    awayTeamScore = newLiveStats?.awayTeamScore ?: oldLiveStats.awayTeamScore,
                    homeTeamCurrentPeriodScore = newLiveStats?.homeTeamCurrentPeriodScore
                        ?: oldLiveStats.homeTeamCurrentPeriodScore,
                    awayTeamCurrentPeriodScore = newLiveStats?.awayTeamCurrentPeriodScore
                        ?: oldLiveStats.awayTeamCurrentPeriodScore,
                    currentPeriodNumber = newLiveStats?.currentPeriodNumber
                        ?: oldLiveStats.currentPeriodNumber,
                    matchStatusCode = newLiveStats?.matchStatusCode ?: oldLiveStats.matchStatusCode,
                    eventTime = newLiveStats?.eventTime ?: oldLiveStats.eventTime,
                    stoppageTime = newLiveStats?.stoppageTime ?: oldLiveStats.stoppageTime,
                    eventTimeInMinutes = newLiveStats?.eventTimeInMinutes
                        ?: oldLiveStats.eventTimeInMinutes,
                    remainingTime = newLiveStats?.remainingTime ?: oldLiveStats.remainingTime,
                    homeTeamRedCards = newLiveStats?.homeTeamRedCards ?: oldLiveStats.homeTeamRedCards,
                    awayTeamRedCards = newLiveStats?.awayTeamRedCards ?: oldLiveStats.awayTeamRedCards
                ) ?: newLiveStats

            // 🔹 Combine markets
            val combinedMarkets = changedMarketsAfterUpdate + unchangedMarketsAfterUpdate

            // 🔹 Build updated event
            val updatedEvent = existingEvent.event.copy(
                markets = combinedMarkets,
                liveStatistics = updatedLiveStatistics,
                mbn = marketUpdate.mbn ?: existingEvent.event.mbn,
                marketCount = marketUpdate.marketCount ?: existingEvent.event.marketCount,
                type = marketUpdate.type ?: existingEvent.event.type
            )

            // Changed markets now come before unchanged ones, so the event's market order can
            // differ from before.
            currentEvents[existingEventIndex] =
                LiveViewModel.SportUiElement.EventElement(updatedEvent)

            fragment.viewModel.allSportEvents.update { currentEvents }
            // Passing updatedEvent as payload lets the adapter rebind this one row partially
            // instead of redrawing the list.
            fragment.listAdapter.notifyItemChanged(existingEventIndex, updatedEvent)
        }
    }
}
