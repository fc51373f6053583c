/*
 * Turns a flow of bet slip lists into a flow of doubles: each upstream list goes to a fresh
 * BetSlipHandlerMap4Collector, which emits the computed value downstream.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BetSlipHandlerMap4(private val flow: Flow<List<BetSlipItem>>) : Flow<Double> {

    override suspend fun collect(collector: FlowCollector<Double>) {
        flow.collect { value ->
            BetSlipHandlerMap4Collector(collector).emit(value)
        }
    }
}
