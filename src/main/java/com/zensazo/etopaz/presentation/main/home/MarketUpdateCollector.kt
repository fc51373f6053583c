/*
 * Merges a socket market update into the matching event of the home fragment's sport list and
 * publishes the result. emit finds the event by id in a copy of the view model's allSportEvents.
 * It rebuilds the event's markets and live statistics, preferring incoming non-null fields over
 * stored ones, and may ask the fragment to schedule a score-flag reset. The copy is then written
 * back to the state flow, and the adapter redraws that one position. Banner status is checked for
 * every update, whether or not the event was found.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.common.enums.general.SportType
import com.zensazo.etopaz.common.extension.handleOutcomeUpdates
import com.zensazo.etopaz.data.remote.dto.feed.events.EventMarket
import com.zensazo.etopaz.data.remote.socket.SocketMarketUpdateData
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class MarketUpdateCollector(
    private val fragment: HomeFragment,
    private val model: LiveViewModel
) : FlowCollector<SocketMarketUpdateData> {
    override suspend fun emit(marketUpdate: SocketMarketUpdateData) {

        val eventId = marketUpdate.eventId

        // Works on a mutable copy, so the flow's current value is not changed in place before the
        // update is published.
        val updatedList = fragment.viewModel.allSportEvents.value.toMutableList()
        val index = updatedList.indexOfFirst {
            it is LiveViewModel.SportUiElement.EventElement && it.event.id == eventId
        }

        // An update for an event that is not in the list leaves the list and the adapter
        // untouched.
        if (index != -1) {
            val currentElement = updatedList[index] as LiveViewModel.SportUiElement.EventElement
            // Stored markets are keyed by hash: with duplicate hashes only the last one is kept,
            // and a null markets list gives an empty map.
            val oldEventMarkets = currentElement.event.markets?.associateBy { it.marketHash }
                ?: emptyMap()
            val finalMarkets = mutableListOf<EventMarket>()
            val processedMarketHashes = mutableSetOf<String?>()

            // Yenilənən marketləri əvvəl əlavə edirik
            for (incomingMarket in marketUpdate.markets ?: emptyList()) {
                // Incoming markets with no stored counterpart are dropped, so an update can change
                // markets but never add them. Example: stored A, B, C and incoming C, A, X give
                // C', A', B.
                val oldMarket = oldEventMarkets[incomingMarket.marketHash] ?: continue
                processedMarketHashes.add(incomingMarket.marketHash)

                // Each field takes the incoming value when it is non-null and otherwise keeps the
                // stored one.
                val finalStatus = incomingMarket.status ?: oldMarket.status
                val marketRefId = incomingMarket.marketRefId ?: oldMarket.marketRefId
                val mbn = incomingMarket.mbn ?: oldMarket.mbn
                val dynamic = incomingMarket.dynamic ?: oldMarket.feedSeasonResponseDynamic
                val frozen = incomingMarket.frozen ?: oldMarket.frozen
                val marketHash = incomingMarket.marketHash ?: oldMarket.marketHash
                val names = incomingMarket.names ?: oldMarket.names

                // A non-empty specifier list becomes a name-to-value map with nulls turned into
                // empty strings; a null or empty list keeps the stored specifiers.
                val mergedSpecifiers = incomingMarket.specifiers?.takeIf { it.isNotEmpty() }
                    ?.associateBy({ it.name ?: "" }, { it.value ?: "" })
                    ?: oldMarket.specifiers

                // Outcomes are merged only when the update carries some, using the marketRefId
                // resolved above and the view model's bet slip handler.
                val mergedOutcomes = if (!incomingMarket.outcomes.isNullOrEmpty()) {
                    handleOutcomeUpdates(
                        oldOutcomes = oldMarket.outcomes ?: emptyList(),
                        newOutcomes = incomingMarket.outcomes,
                        eventId = marketUpdate.eventId,
                        marketRefId = marketRefId,
                        betSlipHandler = fragment.viewModel.betSlipHandler
                    )
                } else oldMarket.outcomes

                finalMarkets.add(
                    oldMarket.copy(
                        frozen = frozen,
                        status = finalStatus,
                        feedSeasonResponseDynamic = dynamic,
                        marketHash = marketHash,
                        outcomes = mergedOutcomes,
                        names = names,
                        specifiers = mergedSpecifiers,
                        mbn = mbn,
                        marketRefId = marketRefId
                    )
                )
            }

            // Qalan köhnələri sonra əlavə edirik
            finalMarkets.addAll(
                oldEventMarkets.filterKeys { it !in processedMarketHashes }.values
            )

            // Live statistika
            val isSoccerLike = listOf(
                SportType.SOCCER.id,
                SportType.E_SOCCER.id
            ).contains(model.selectedSport.value?.referenceId)

            // Null when the update has no statistics, in which case every field below falls back
            // to the old value.
            val incomingLive = marketUpdate.liveStatisticsData?.toLiveStatisticsData()
            // Score flags turn on only for soccer-like selected sports when a score rises, with
            // null scores read as 0.0. For example, old home 1.0 and incoming 2.0 set
            // homeScoreUpdated; otherwise the old flag is kept.
            val oldLive = currentElement.event.liveStatistics

            // If the event had no live statistics, it takes the incoming statistics as they are.
            val mergedLiveStats = oldLive?.let { old ->
                old.copy(
                    homeTeamScore = incomingLive?.homeTeamScore ?: old.homeTeamScore,
                    awayTeamScore = incomingLive?.awayTeamScore ?: old.awayTeamScore,
                    homeTeamCurrentPeriodScore = incomingLive?.homeTeamCurrentPeriodScore
                        ?: old.homeTeamCurrentPeriodScore,
                    awayTeamCurrentPeriodScore = incomingLive?.awayTeamCurrentPeriodScore
                        ?: old.awayTeamCurrentPeriodScore,
                    currentPeriodNumber = incomingLive?.currentPeriodNumber
                        ?: old.currentPeriodNumber,
                    matchStatusCode = incomingLive?.matchStatusCode
                        ?: old.matchStatusCode,
                    eventTime = incomingLive?.eventTime
                        ?: old.eventTime,
                    stoppageTime = incomingLive?.stoppageTime
                        ?: old.stoppageTime,
                    eventTimeInMinutes = incomingLive?.eventTimeInMinutes
                        ?: old.eventTimeInMinutes,
                    remainingTime = incomingLive?.remainingTime
                        ?: old.remainingTime,
                    homeScoreUpdated = if (isSoccerLike && incomingLive != null && (old.homeTeamScore ?: 0.0) < (incomingLive.homeTeamScore ?: 0.0)) true else old.homeScoreUpdated,
                    awayScoreUpdated = if (isSoccerLike && incomingLive != null && (old.awayTeamScore ?: 0.0) < (incomingLive.awayTeamScore ?: 0.0)) true else old.awayScoreUpdated,
                    homeTeamRedCards = incomingLive?.homeTeamRedCards ?: old.homeTeamRedCards,
                    awayTeamRedCards = incomingLive?.awayTeamRedCards ?: old.awayTeamRedCards
                )
            } ?: incomingLive

            // Score Reset Scheduler
            val eventId = marketUpdate.eventId ?: ""
            // A reset is scheduled only while no timer exists for this event id; a null id is
            // keyed as an empty string.
            if ((mergedLiveStats?.homeScoreUpdated == true || mergedLiveStats?.awayScoreUpdated == true) &&
                !fragment.scoreUpdateTimers.containsKey(eventId)
            ) {
                // Unlike the flag check, only plain soccer counts here, so an e-soccer update
                // passes false.
                val current = marketUpdate.sportId == SportType.SOCCER.id
                fragment.scheduleScoreUpdateReset(
                    eventId = eventId,
                    isSoccer = current,
                    index = index,
                    updatedList = updatedList
                )
            }


            // Event-level type, mbn and market count follow the same incoming-over-stored rule.
            val updatedEvent = currentElement.event.copy(
                type = marketUpdate.type ?: currentElement.event.type,
                liveStatistics = mergedLiveStats,
                markets = finalMarkets,
                mbn = marketUpdate.mbn ?: currentElement.event.mbn,
                marketCount = marketUpdate.marketCount ?: currentElement.event.marketCount
            )

            updatedList[index] = LiveViewModel.SportUiElement.EventElement(updatedEvent, false)

            fragment.viewModel.allSportEvents.update {
                updatedList
            }

            // The merged event is passed as the change payload, and the allSportEvents index is
            // used as the adapter position, so both must stay in the same order.
            fragment.listAdapter.notifyItemChanged(index, updatedEvent)
        }
        // Runs for every update, including updates for events that are not in the list.
        fragment.checkBannerStatusData(marketUpdate)
    }

}
