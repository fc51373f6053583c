/*
 * Applies one socket market update to the live list held in the view model, as a partial patch
 * where null fields keep their old values. It finds the matching event element and merges each
 * updated market over the old market with the same hash. It then merges the live statistics. When
 * a score rises for a soccer event, it asks the fragment to schedule a reset timer, unless one
 * already exists for that event. The patched list is written back to allSportEvents, and the
 * adapter is told about the single changed position.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.common.enums.general.SportType
import com.zensazo.etopaz.common.extension.handleOutcomeUpdates
import com.zensazo.etopaz.data.remote.dto.feed.events.EventMarket
import com.zensazo.etopaz.data.remote.socket.SocketMarketUpdateData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LiveFragmentMarketUpdateCollector(
    private val fragment: LiveFragment,
    private val model: LiveViewModel
) : FlowCollector<SocketMarketUpdateData> {
    override suspend fun emit(marketUpdate: SocketMarketUpdateData) {

        // Works on a mutable copy of the list; the state flow is only replaced at the end.
        val currentItems = fragment.viewModel.allSportEvents.value.toMutableList()

        // Find the index of the event that needs to be updated
        val eventIndex = currentItems.indexOfFirst {
            it is LiveViewModel.SportUiElement.EventElement && it.event.id == marketUpdate.eventId
        }

        // Updates for events that are not in the list are ignored.
        if (eventIndex == -1) return

        // Get the existing event object
        val oldEvent = currentItems[eventIndex] as LiveViewModel.SportUiElement.EventElement

        // Keyed by marketHash; if two old markets share a hash, the later one wins and the earlier
        // one is dropped from the rebuilt list.
        val allOldEventMarkets = oldEvent.event.markets?.associateBy { it.marketHash } ?: emptyMap()

        val changedMarketsAfterUpdate = mutableListOf<EventMarket>()
        val changedMarketHashes = mutableSetOf<String?>()

        marketUpdate.markets.orEmpty().forEach { updatedMarket ->
            val correspondingOldMarket =
                allOldEventMarkets[updatedMarket.marketHash] ?: return@forEach
            changedMarketHashes.add(updatedMarket.marketHash)

            changedMarketsAfterUpdate.add(
                correspondingOldMarket.copy(
                    marketHash = updatedMarket.marketHash ?: correspondingOldMarket.marketHash,
                    status = updatedMarket.status ?: correspondingOldMarket.status,
                    mbn = updatedMarket.mbn ?: correspondingOldMarket.mbn,
                    marketRefId = updatedMarket.marketRefId ?: correspondingOldMarket.marketRefId,
                    feedSeasonResponseDynamic = updatedMarket.dynamic ?: correspondingOldMarket.feedSeasonResponseDynamic,
                    frozen = updatedMarket.frozen ?: correspondingOldMarket.frozen,
                    names = updatedMarket.names ?: correspondingOldMarket.names,
                    specifiers = if (!updatedMarket.specifiers.isNullOrEmpty()) {
                        // Specifier pairs become a map: null names or values turn into empty
                        // strings, and a repeated name keeps its last value.
                        updatedMarket.specifiers.associate {
                            it.name.orEmpty() to it.value.orEmpty()
                        }
                    } else {
                        correspondingOldMarket.specifiers
                    },
                    outcomes = if (!updatedMarket.outcomes.isNullOrEmpty()) {
                        // Non-empty outcome lists are merged by handleOutcomeUpdates, which also
                        // gets the bet slip handler; a null or empty list keeps the old outcomes.
                        handleOutcomeUpdates(
                            oldOutcomes = correspondingOldMarket.outcomes.orEmpty(),
                            newOutcomes = updatedMarket.outcomes,
                            eventId = marketUpdate.eventId,
                            marketRefId = updatedMarket.marketRefId ?: correspondingOldMarket.marketRefId,
                            betSlipHandler = fragment.viewModel.betSlipHandler
                        )
                    } else {
                        correspondingOldMarket.outcomes
                    }
                )
            )
        }

        //Finds old markets that are not present in updated markets list as they are also part of live events
        val unchangedMarketsAfterUpdate =
            allOldEventMarkets.filterKeys { it !in changedMarketHashes }.values

        // Handle live statistics
        val isSoccer = listOf(SportType.SOCCER.id, SportType.E_SOCCER.id).contains((model.selectedSport.value)?.referenceId)
        // If the update carries no statistics, every field in the copy below keeps its old value.
        val newLiveStats = marketUpdate.liveStatisticsData?.toLiveStatisticsData()
        // Stats are merged into existing stats. An event that had none takes the new stats as they
        // are.
        var liveStatistics = oldEvent.event.liveStatistics?.let { oldStats ->
            // Detect score increases
            val homeScoreIncreased =
                isSoccer && newLiveStats != null && (oldStats.homeTeamScore ?: 0.0) < (newLiveStats.homeTeamScore
                    ?: 0.0)
            // Example: in a soccer event, an old away score of 1.0 and a new one of 2.0 gives
            // true; a null score counts as 0.0, so a missing new score does not count as an
            // increase.
            val awayScoreIncreased =
                isSoccer && newLiveStats != null && (oldStats.awayTeamScore ?: 0.0) < (newLiveStats.awayTeamScore
                    ?: 0.0)

            // The score flags are never set to false here, so a true flag carries over into later
            // updates.
            oldStats.copy(
                homeTeamScore = newLiveStats?.homeTeamScore ?: oldStats.homeTeamScore,
                awayTeamScore = newLiveStats?.awayTeamScore ?: oldStats.awayTeamScore,
                homeTeamCurrentPeriodScore = newLiveStats?.homeTeamCurrentPeriodScore
                    ?: oldStats.homeTeamCurrentPeriodScore,
                awayTeamCurrentPeriodScore = newLiveStats?.awayTeamCurrentPeriodScore
                    ?: oldStats.awayTeamCurrentPeriodScore,
                currentPeriodNumber = newLiveStats?.currentPeriodNumber
                    ?: oldStats.currentPeriodNumber,
                matchStatusCode = newLiveStats?.matchStatusCode ?: oldStats.matchStatusCode,
                eventTime = newLiveStats?.eventTime ?: oldStats.eventTime,
                remainingTime = newLiveStats?.remainingTime ?: oldStats.remainingTime,
                eventTimeInMinutes = newLiveStats?.eventTimeInMinutes ?: oldStats.eventTimeInMinutes,
                stoppageTime = newLiveStats?.stoppageTime ?: oldStats.stoppageTime,
                awayTeamRedCards = newLiveStats?.awayTeamRedCards
                    ?: oldStats.awayTeamRedCards,
                homeTeamRedCards = newLiveStats?.homeTeamRedCards
                    ?: oldStats.homeTeamRedCards,
                homeScoreUpdated = if (homeScoreIncreased) true else oldStats.homeScoreUpdated,
                awayScoreUpdated = if (awayScoreIncreased) true else oldStats.awayScoreUpdated,
            )
        } ?: newLiveStats

        val eventId = marketUpdate.eventId.orEmpty()
        // These flags can be true from an earlier update, not only from this one.
        val homeUpdated = liveStatistics?.homeScoreUpdated == true
        val awayUpdated = liveStatistics?.awayScoreUpdated == true

        // Schedule score update reset if score changed and no timer already running
        if ((homeUpdated || awayUpdated) && !fragment.scoreUpdateTimers.containsKey(eventId)) {
            // This soccer flag comes from the update's sportId, while the increase check above
            // used the selected sport.
            fragment.scheduleScoreUpdateReset(
                eventId = eventId,
                isSoccer = marketUpdate.sportId == SportType.SOCCER.id,
                eventIndex = eventIndex,
                currentItems = currentItems
            )
        }

        // Changed markets come first and untouched ones after, so market order can differ from the
        // old list.
        val updatedEvent = oldEvent.event.copy(
            markets = changedMarketsAfterUpdate.plus(unchangedMarketsAfterUpdate),
            type = marketUpdate.type ?: oldEvent.event.type,
            marketCount = marketUpdate.marketCount ?: oldEvent.event.marketCount,
            mbn = marketUpdate.mbn ?: oldEvent.event.mbn,
            liveStatistics = liveStatistics
        )

        // Update the specific event in the list
        currentItems[eventIndex] = LiveViewModel.SportUiElement.EventElement(updatedEvent)

        // Replaces the whole list with the patched copy.
        fragment.viewModel.allSportEvents.update { currentItems }
        // Passes the updated event as payload for that single position.
        fragment.listAdapter.notifyItemChanged(eventIndex, updatedEvent)
    }
}
