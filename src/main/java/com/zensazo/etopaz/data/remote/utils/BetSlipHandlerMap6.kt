/*
 * Turns a flow of bet slip lists into a flow of ints: each upstream list goes to a fresh
 * BetSlipHandlerMap6Collector, which emits the count downstream.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BetSlipHandlerMap6(private val flow: Flow<List<BetSlipItem>>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect { value ->
            BetSlipHandlerMap6Collector(collector).emit(value)
        }
    }
}
