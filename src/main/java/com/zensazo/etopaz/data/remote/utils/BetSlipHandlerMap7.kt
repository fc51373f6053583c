/*
 * Turns a flow of bet slip lists into a flow of ints: each upstream list goes to a fresh
 * BetSlipHandlerMap7Collector, which emits the capped count downstream.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BetSlipHandlerMap7(private val flow: Flow<List<BetSlipItem>>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect { value ->
            BetSlipHandlerMap7Collector(collector).emit(value)
        }
    }
}
