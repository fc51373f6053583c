/*
 * Emits the number of items in each bet slip list, closed ones included, so an empty list emits 0.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.coroutines.flow.FlowCollector

class BetSlipHandlerMap6Collector(private val unsafeFlow: FlowCollector<Int>) : FlowCollector<List<BetSlipItem>> {

    override suspend fun emit(value: List<BetSlipItem>) {
        unsafeFlow.emit(value.size)
    }
}
