/*
 * Reduces each bet slip list to a flag, emitting 0 when it is empty and 1 otherwise.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.coroutines.flow.FlowCollector

class BetSlipHandlerMap7Collector(private val unsafeFlow: FlowCollector<Int>) : FlowCollector<List<BetSlipItem>> {

    override suspend fun emit(value: List<BetSlipItem>) {
        // The size is capped at 1: three items emit 1, and zero items emit 0.
        unsafeFlow.emit(if (value.size > 1) 1 else value.size)
    }
}
