/*
 * Collects each bet slip list, prints it, and then publishes it into the handler's bet slip state.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.data.local.entity.BetSlipItem

import kotlinx.coroutines.flow.FlowCollector

class BetSlipItemsCollector(
    private val handler: SocketHandler
) : FlowCollector<List<BetSlipItem>> {
    override suspend fun emit(value: List<BetSlipItem>) {
        println("_betSlipItems : $value")
        handler._betSlipItems.value = value
    }
}
