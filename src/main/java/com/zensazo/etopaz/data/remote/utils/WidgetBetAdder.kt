/*
 * Builds a bet slip entry from a widget's market and outcome data, stores it through the handler's
 * DAO, resets the bet type and announces the change on the handler's change stream. These steps
 * run in that order inside one try, so a failure while storing skips both the reset and the emit.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.data.local.embedded.Teams
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

/**
 * Exceptions other than cancellation are logged, not rethrown, so callers cannot tell whether the bet was stored.
 */
internal suspend fun BetSlipHandler.addWidgetBet(
    eventId: String,
    outcomeId: String,
    odds: Double,
    marketId: String,
    marketRefId: String,
    marketHash: String,
    marketName: String,
    marketLabel: String,
    outcomeName: String,
    outcomeStatus: Int,
    marketStatus: Int,
    closed: Boolean,
    frozen: Boolean,
    live: Boolean,
    eventType: Int,
    sportTypeId: String,
    tournamentId: String,
    mbn: Int?,
    eventName: String
) {
    try {
        val betItem = BetSlipItem(eventId).apply {
            this.odd = odds
            this.currentOdd = odds
            this.outcomeId = outcomeId
            this.marketId = marketId
            this.marketRefId = marketRefId
            this.marketHash = marketHash
            this.marketName = marketName
            this.marketLabel = marketLabel
            this.outcomeName = outcomeName
            this.outcomeRaw = outcomeId
            this.outcomeStatus = outcomeStatus
            this.marketStatus = marketStatus
            // Starts at 0.5, the lowest stake hasBetAmountError accepts, so a fresh single bet
            // passes that check.
            this.stake = 0.5 // Default stake
            this.closed = closed
            this.frozen = frozen
            this.removed = false
            this.live = live
            this.betIsLive = live
            this.eventType = eventType
            this.sportTypeId = sportTypeId
            this.tournamentId = tournamentId
            this.mbn = mbn
            this.producerType = if (live) 2 else 1
            this.marketVersion = "string" // Default
            this.oddChangeType = 2 // Default
            
            // Set teams
            if (eventName.contains(" vs")) {
                // The separator is " vs " or " vs. "; for example, "Home vs. Away" splits into
                // Home and Away, which go to Teams as its third and fourth arguments.
                val parts = eventName.split(" vs\\.? ".toRegex())
                // Any other part count, such as a trailing " vs" with no name after it, leaves
                // teams unset.
                if (parts.size == 2) {
                    this.teams = Teams(null, null, parts[1], parts[0])
                }
            }
        }
        
        betSlipDao.addToBetSlip(betItem)
        
        // Reset bet type to default when new bet is added
        resetBetType()
        
        // Subscribers receive the event id as a one-item list paired with the outcome id.
        _betChanges.emit(Pair(listOf(eventId), outcomeId))
        Timber.d("Widget bet added: $eventId, $outcomeId, odds: $odds")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e, "Error adding widget bet")
    }
}
