/*
 * Forwards the selectedBetsMap of each upstream HomeState downstream, in order.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.coroutines.flow.FlowCollector

internal class LiveViewModelSelectedBetsCollector(private val collector: FlowCollector<Map<String, BetSlipItem>>) : FlowCollector<Any> {
    /**
     * Any value that is not a LiveViewModel.HomeState throws ClassCastException here.
     */
    override suspend fun emit(value: Any) = collector.emit((value as LiveViewModel.HomeState).selectedBetsMap)
}
