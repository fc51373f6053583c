/*
 * Checks each bet slip list for a mix of event types and emits the result as a boolean to the
 * wrapped collector.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.common.enums.general.SportType
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.coroutines.flow.FlowCollector

class BetSlipHandlerMap5Collector(private val unsafeFlow: FlowCollector<Boolean>) : FlowCollector<List<BetSlipItem>> {

    // True when the slip mixes event type 2 with other event types and holds no e-sports items
    override suspend fun emit(value: List<BetSlipItem>) {
        // All three checks must pass, so an empty list or a single item gives false. Items with
        // eventType 2 and 1 in a non-e-sports sport give true. Adding one E_TENNIS item turns it
        // false.
        unsafeFlow.emit(value.any { betSlipItem -> betSlipItem.eventType == 2 } && value.any { betSlipItem -> betSlipItem.eventType != 2 } && !value.any { betSlipItem ->
            betSlipItem.sportTypeId in listOf(
                SportType.E_SOCCER.id,
                SportType.E_BASKETBALL.id,
                SportType.E_TENNIS.id,
                SportType.E_ICE_HOCKEY.id
            )
        })
    }
}
