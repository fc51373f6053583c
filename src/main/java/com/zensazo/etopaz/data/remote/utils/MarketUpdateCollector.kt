/*
 * Reacts to socket market updates by freezing or unfreezing a bet slip item. Each update reads one
 * snapshot of the handler's slip, takes the first item for the update's event, and looks for the
 * market whose marketRefId and marketHash match that item's. Updates without such a market are
 * ignored. Otherwise the item is unfrozen when its outcome is listed and frozen when it is not.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.data.remote.socket.SocketMarketUpdateData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class MarketUpdateCollector(
    private val handler: BetSlipHandler
) : FlowCollector<SocketMarketUpdateData> {

    override suspend fun emit(updateData: SocketMarketUpdateData) {
        val betItems = handler.betSlipItemsFlow.first()
        val betItem = betItems.find { it.eventId == updateData.eventId }

        // Check if markets list is present and contains the relevant marketRefId and marketHash
        val relevantMarket = updateData.markets?.find {
            it.marketRefId == betItem?.marketRefId && it.marketHash == betItem?.marketHash
        }

        if (relevantMarket == null) {
            return
        }

        // A null outcomes list counts as absent, so the item is frozen.
        val isOutcomePresent =
            relevantMarket.outcomes?.any { it.outcomeRefId == betItem?.outcomeId } ?: false

        if (isOutcomePresent) {
            handler.unfreezeBetItemByOutcome(
                eventId = betItem?.eventId,
                marketRefId = relevantMarket.marketRefId,
                outcomeId = betItem?.outcomeId
            )

        } else {
            handler.freezeBetItemByOutcome(
                eventId = betItem?.eventId,
                marketRefId = betItem?.marketRefId,
                outcomeId = betItem?.outcomeId
            )
        }
    }
}
