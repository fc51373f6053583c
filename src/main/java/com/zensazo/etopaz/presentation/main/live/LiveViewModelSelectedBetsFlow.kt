/*
 * Exposes the selected-bets map from a flow of HomeState values. Each call to collect collects the
 * source again, so the source runs once per collector.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LiveViewModelSelectedBetsFlow(private val source: Flow<Any>) : Flow<Map<String, BetSlipItem>> {
    override suspend fun collect(collector: FlowCollector<Map<String, BetSlipItem>>) = source.collect(LiveViewModelSelectedBetsCollector(collector))
}
