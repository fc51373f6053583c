/*
 * Multiplies the odds of the open bet slip items and emits the product as a double to the wrapped
 * collector.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.coroutines.flow.FlowCollector

class BetSlipHandlerMap3Collector(private val unsafeFlow: FlowCollector<Double>) : FlowCollector<List<BetSlipItem>> {

    override suspend fun emit(value: List<BetSlipItem>) {
        // Only items whose closed equals false count. An empty result folds to 1.0, and odds 1.5
        // and 2.0 give 3.0. A negative product is raised to 0.0.
        unsafeFlow.emit(value.filter { it.closed == false }
            .fold(1.0) { acc, betSlipItem -> acc * betSlipItem.odd }.coerceAtLeast(0.0))
    }
}
