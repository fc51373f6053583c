/*
 * Turns a flow of bet slip lists into a flow of booleans: each upstream list goes to a fresh
 * BetSlipHandlerMap5Collector, which emits the flag downstream.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BetSlipHandlerMap5(private val flow: Flow<List<BetSlipItem>>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { value ->
            BetSlipHandlerMap5Collector(collector).emit(value)
        }
    }
}
