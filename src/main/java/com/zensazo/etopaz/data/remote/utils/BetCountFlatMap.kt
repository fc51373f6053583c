/*
 * Picks the handler's bet-count flow that matches the bet type and relays all of its values into
 * the supplied collector.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.presentation.util.enums.BetType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BetCountFlatMap(
    private val handler: BetSlipHandler
) {
    suspend operator fun <T> invoke(collector: FlowCollector<T>, betType: BetType) {
        // T must be the element type of the handler's flows, because the cast is not checked at
        // run time.
        val flow: Flow<T> = when (betType) {
            BetType.SINGLE -> handler.betCountSingle as Flow<T>
            BetType.EXPRESS -> handler.betCountExpress as Flow<T>
            BetType.SYSTEM -> handler.betCountSystem as Flow<T>
        }
        collector.emitAll(flow)
    }
}
