/*
 * Decides how RecyclerView's DiffUtil treats successive lists of live-sports rows. areItemsTheSame
 * pairs old and new rows by an identity key that depends on the element kind. areContentsTheSame
 * then compares only the fields the row displays: event rows go through
 * areEventsVisuallyIdentical, areMarketsEqual and areOutcomesEqual, and outright rows go through
 * areOutcomeElementsEqual. For rows that match but changed, getChangePayload builds a Bundle of
 * change flags so a binder can update part of a row; haveOutcomePricesChanged supplies its price
 * flag. The class holds no state, so one instance can serve every diff.
 */
package com.zensazo.etopaz.presentation.main.live

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.zensazo.etopaz.data.remote.dto.feed.events.EventMarket
import com.zensazo.etopaz.data.remote.dto.more_market.EventOutcomeData

class LiveDiffUtilCallback : DiffUtil.ItemCallback<LiveViewModel.SportUiElement>() {
    override fun areItemsTheSame(oldItem: LiveViewModel.SportUiElement, newItem: LiveViewModel.SportUiElement): Boolean {
        // Checking the class first means each cast in the when branches below is to the runtime
        // class newItem already has, so none of them can throw.
        if (oldItem::class != newItem::class) return false

        return when (oldItem) {
            is LiveViewModel.SportUiElement.EventElement -> {
                val newEventElement = newItem as LiveViewModel.SportUiElement.EventElement
                newEventElement.event.id == oldItem.event.id
            }
            is LiveViewModel.SportUiElement.SeasonElement -> {
                val newSeasonElement = newItem as LiveViewModel.SportUiElement.SeasonElement
                newSeasonElement.season.id == oldItem.season.id
            }
            is LiveViewModel.SportUiElement.OutcomeElement -> {
                val newOutcomeElement = newItem as LiveViewModel.SportUiElement.OutcomeElement
                // Outcome ids are compared as ordered lists, so [1, 2] and [2, 1] count as
                // different items and the row is replaced rather than updated.
                oldItem.eventData.id == newOutcomeElement.eventData.id &&
                oldItem.outcomes.map { it.id } == newOutcomeElement.outcomes.map { it.id }
            }
            is LiveViewModel.SportUiElement.LiveSchedule -> {
                val newLiveScheduleElement = newItem as LiveViewModel.SportUiElement.LiveSchedule
                // Schedule rows are keyed only by start time, so two schedule rows with the same
                // start time are taken for the same item.
                oldItem.event.startTime == newLiveScheduleElement.event.startTime
            }
            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: LiveViewModel.SportUiElement, newItem: LiveViewModel.SportUiElement): Boolean {
        // DiffUtil calls this only for pairs that areItemsTheSame accepted, so the class match
        // made there still holds for these casts.
        return when (oldItem) {
            is LiveViewModel.SportUiElement.EventElement -> {
                val newEventElement = newItem as LiveViewModel.SportUiElement.EventElement
                areEventsVisuallyIdentical(oldItem, newEventElement)
            }
            is LiveViewModel.SportUiElement.SeasonElement -> {
                val newSeasonElement = newItem as LiveViewModel.SportUiElement.SeasonElement
                // Season rows count as changed only when the season or category name differs;
                // other season fields are ignored.
                oldItem.season.seasonName == newSeasonElement.season.seasonName &&
                oldItem.season.categoryName == newSeasonElement.season.categoryName
            }
            is LiveViewModel.SportUiElement.OutcomeElement -> {
                val newOutcomeElement = newItem as LiveViewModel.SportUiElement.OutcomeElement
                areOutcomeElementsEqual(oldItem, newOutcomeElement)
            }
            is LiveViewModel.SportUiElement.LiveSchedule -> {
                val newLiveScheduleElement = newItem as LiveViewModel.SportUiElement.LiveSchedule
                oldItem.event.startTime == newLiveScheduleElement.event.startTime
            }
            else -> oldItem == newItem
        }
    }

    fun areOutcomeElementsEqual(
        oldOutcome: LiveViewModel.SportUiElement.OutcomeElement,
        newOutcome: LiveViewModel.SportUiElement.OutcomeElement
    ): Boolean {
        // Each check returns false on the first difference; the outcome list is compared only
        // after the event and market checks pass.
        if (!(oldOutcome.eventData.id == newOutcome.eventData.id)) return false
        if (!(oldOutcome.eventData.frozen == newOutcome.eventData.frozen)) return false
        
        // Check market data
        val oldMarket = oldOutcome.eventData.outrightMarket
        val newMarket = newOutcome.eventData.outrightMarket
        // A null outright market turns each safe-call field into null, so two rows without a
        // market pass all three market checks.
        if (!(oldMarket?.marketHash == newMarket?.marketHash)) return false
        if (!(oldMarket?.status == newMarket?.status)) return false
        if (!(oldMarket?.frozen == newMarket?.frozen)) return false
        
        // Check outcomes
        if (!(oldOutcome.outcomes.size == newOutcome.outcomes.size)) return false
        
        // After the size check, zip pairs outcomes by position, so reordering counts as a change.
        // Unlike areOutcomesEqual, this compares outcomeRefId and leaves out oddChangeType.
        return oldOutcome.outcomes.zip(newOutcome.outcomes).all { (oldOut, newOut) ->
            oldOut.id == newOut.id &&
            oldOut.odd == newOut.odd &&
            oldOut.status == newOut.status &&
            oldOut.outcomeRefId == newOut.outcomeRefId
        }
    }

    fun areEventsVisuallyIdentical(
        oldEvent: LiveViewModel.SportUiElement.EventElement,
        newEvent: LiveViewModel.SportUiElement.EventElement
    ): Boolean {
        // Compare basic event properties
        if (!(oldEvent.event.id == newEvent.event.id)) return false
        // Event type, market count and the frozen flag are shown on the row, so a change in any of
        // them forces a rebind.
        if (!(oldEvent.event.eventType == newEvent.event.eventType)) return false
        if (!(oldEvent.event.marketCount == newEvent.event.marketCount)) return false
        if (!(oldEvent.event.frozen == newEvent.event.frozen)) return false
        
        // Compare live statistics
        if (!(oldEvent.event.liveStatistics?.matchStatusCode == newEvent.event.liveStatistics?.matchStatusCode)) return false
        // With liveStatistics null on both sides each of these checks compares null with null and
        // passes. If only one side has statistics, a check passes only when the other side's field
        // is also null.
        if (!(oldEvent.event.liveStatistics?.homeTeamScore == newEvent.event.liveStatistics?.homeTeamScore)) return false
        if (!(oldEvent.event.liveStatistics?.awayTeamScore == newEvent.event.liveStatistics?.awayTeamScore)) return false
        if (!(oldEvent.event.liveStatistics?.homeScoreUpdated == newEvent.event.liveStatistics?.homeScoreUpdated)) return false
        if (!(oldEvent.event.liveStatistics?.awayScoreUpdated == newEvent.event.liveStatistics?.awayScoreUpdated)) return false
        if (!(oldEvent.event.liveStatistics?.homeTeamRedCards == newEvent.event.liveStatistics?.homeTeamRedCards)) return false
        if (!(oldEvent.event.liveStatistics?.awayTeamRedCards == newEvent.event.liveStatistics?.awayTeamRedCards)) return false
        
        // Compare bet selection
        if (!(oldEvent.event.selectedBet?.marketHash == newEvent.event.selectedBet?.marketHash)) return false
        if (!(oldEvent.event.selectedBet?.outcomeId == newEvent.event.selectedBet?.outcomeId)) return false
        if (!(oldEvent.event.isMoreMarketOddSelected == newEvent.event.isMoreMarketOddSelected)) return false
        // The row shows the line of its chosen specifier.
        if (oldEvent.event.selectedSpecifier != newEvent.event.selectedSpecifier) return false
        
        // Compare markets
        val oldMarkets = oldEvent.event.markets
        val newMarkets = newEvent.event.markets
        // This returns true only after every event, statistics and selection check above has
        // already passed.
        if (oldMarkets == null && newMarkets == null) return true
        if (oldMarkets == null || newMarkets == null) return false
        if (!(oldMarkets.size == newMarkets.size)) return false
        
        // Markets are matched by marketHash rather than by position, so the same markets in a new
        // order still count as identical. With duplicate hashes, find returns the first match, so
        // every old market with that hash is compared against the same new market.
        return oldMarkets.all { oldMarket ->
            val newMarket = newMarkets.find { it.marketHash == oldMarket.marketHash }
            newMarket != null && areMarketsEqual(oldMarket, newMarket)
        }
    }

    /**
     * Status and frozen are compared before the outcomes; two null outcome lists count as equal.
     */
    fun areMarketsEqual(oldMarket: EventMarket, newMarket: EventMarket): Boolean {
        if (!(oldMarket.status == newMarket.status)) return false
        if (!(oldMarket.frozen == newMarket.frozen)) return false
        
        val oldOutcomes = oldMarket.outcomes
        val newOutcomes = newMarket.outcomes
        if (oldOutcomes == null && newOutcomes == null) return true
        if (oldOutcomes == null || newOutcomes == null) return false
        if (!(oldOutcomes.size == newOutcomes.size)) return false
        
        return oldOutcomes.all { oldOutcome ->
            val newOutcome = newOutcomes.find { 
                // Matching on either key can pair outcomes whose ids differ. For example, old id 5
                // with ref 9 and new id 6 with ref 9 are paired, and areOutcomesEqual then returns
                // false because the ids differ.
                it.id == oldOutcome.id || it.outcomeRefId == oldOutcome.outcomeRefId 
            }
            newOutcome != null && areOutcomesEqual(oldOutcome, newOutcome)
        }
    }

    /**
     * oddChangeType is included, so a change in the odds-movement marker alone also triggers a
     * redraw.
     */
    fun areOutcomesEqual(oldOutcome: EventOutcomeData, newOutcome: EventOutcomeData): Boolean {
        return oldOutcome.id == newOutcome.id &&
               oldOutcome.odd == newOutcome.odd &&
               oldOutcome.status == newOutcome.status &&
               oldOutcome.oddChangeType == newOutcome.oddChangeType
    }

    /**
     * DiffUtil asks for this only when the items match but their contents differ. It returns a
     * Bundle holding only the flags that apply, or null when no tracked field changed, and a null
     * payload leads to a full rebind.
     */
    override fun getChangePayload(oldItem: LiveViewModel.SportUiElement, newItem: LiveViewModel.SportUiElement): Any? {
        // If items are of different types, fall back to the default payload
        if (oldItem::class != newItem::class) {
            // Mismatched classes are handled first so the casts inside the when cannot fail; the
            // base implementation returns null here.
            return super.getChangePayload(oldItem, newItem)
        }

        val changes = Bundle()
        
        when (oldItem) {
            is LiveViewModel.SportUiElement.EventElement -> {
                val newEventElement = newItem as LiveViewModel.SportUiElement.EventElement
                
                // Check bet selection changes
                if (oldItem.event.selectedBet?.outcomeId != newEventElement.event.selectedBet?.outcomeId ||
                    oldItem.event.selectedBet?.marketHash != newEventElement.event.selectedBet?.marketHash) {
                    // The keys are plain string literals, so whatever reads the payload must use
                    // exactly the same strings.
                    changes.putBoolean("BET_SELECTION_CHANGED", true)
                }
                
                // Check if any outcome prices have changed
                if (haveOutcomePricesChanged(oldItem, newEventElement)) {
                    changes.putBoolean("PRICE_CHANGED", true)
                }
                
                // Check market count changes
                if (oldItem.event.marketCount != newEventElement.event.marketCount) {
                    // This stores the new count, not a flag. A count that goes from 12 to null is
                    // stored as 0.
                    changes.putInt("MARKET_COUNT_CHANGED", newEventElement.event.marketCount ?: 0)
                }
                
                // Check live score changes
                if (oldItem.event.liveStatistics?.homeTeamScore != newEventElement.event.liveStatistics?.homeTeamScore ||
                    oldItem.event.liveStatistics?.awayTeamScore != newEventElement.event.liveStatistics?.awayTeamScore) {
                    // Only score changes set a flag here. A change that affects only red cards or
                    // match status still fails areContentsTheSame, but it leaves the Bundle empty,
                    // so this returns null and the row gets a full rebind.
                    changes.putBoolean("LIVE_SCORE_CHANGED", true)
                }
            }
            
            is LiveViewModel.SportUiElement.OutcomeElement -> {
                val newOutcomeElement = newItem as LiveViewModel.SportUiElement.OutcomeElement
                
                // Check outcome odds changes
                val oddsChanged = oldItem.outcomes.zip(newOutcomeElement.outcomes).any { (oldOut, newOut) ->
                    oldOut.odd != newOut.odd || oldOut.status != newOut.status
                }
                if (oddsChanged) {
                    changes.putBoolean("OUTCOME_ODDS_CHANGED", true)
                }
                
                // Check market status or frozen state changes
                if (oldItem.eventData.outrightMarket?.status != newOutcomeElement.eventData.outrightMarket?.status ||
                    oldItem.eventData.outrightMarket?.frozen != newOutcomeElement.eventData.outrightMarket?.frozen) {
                    // Comparing through safe calls means a market that appears or disappears also
                    // sets this flag, unless its status and frozen values are both null.
                    changes.putBoolean("MARKET_STATUS_CHANGED", true)
                }
            }
            
            is LiveViewModel.SportUiElement.LiveSchedule,
            is LiveViewModel.SportUiElement.SeasonElement -> {
                // No payload is tracked for these elements
            }
        }
        
        // Return the bundle only if there are actual changes
        return if (!changes.isEmpty) changes else null
    }
    
    /**
     * This reports no change when either side has no markets at all, even if the other side has
     * some. Only old markets are iterated, so a market that appears only in the new list is not
     * counted.
     */
    fun haveOutcomePricesChanged(
        oldEvent: LiveViewModel.SportUiElement.EventElement,
        newEvent: LiveViewModel.SportUiElement.EventElement
    ): Boolean {
        val oldMarkets = oldEvent.event.markets ?: return false
        val newMarkets = newEvent.event.markets ?: return false
        
        return oldMarkets.any { oldMarket ->
            val newMarket = newMarkets.find { it.marketHash == oldMarket.marketHash }
            if (newMarket == null) {
                true // Market missing is a change
            } else {
                // A null old outcome list gives false for that market. A null new outcome list
                // makes every lookup return null, which counts as a change.
                oldMarket.outcomes?.any { oldOutcome ->
                    val newOutcome = newMarket.outcomes?.find { 
                        it.id == oldOutcome.id || it.outcomeRefId == oldOutcome.outcomeRefId 
                    }
                    newOutcome == null || 
                    oldOutcome.odd != newOutcome.odd || 
                    oldOutcome.status != newOutcome.status ||
                    oldOutcome.oddChangeType != newOutcome.oddChangeType
                } ?: false
            }
        }
    }
}
