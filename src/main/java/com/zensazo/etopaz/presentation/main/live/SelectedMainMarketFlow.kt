/*
 * Emits the selectedMainMarket of every upstream HomeState, nulls and repeats included. Collection
 * lasts as long as collecting the upstream flow, and values arrive in upstream order.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MainMarket
import com.zensazo.etopaz.presentation.main.live.LiveViewModel.HomeState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedMainMarketFlow(private val upstream: Flow<HomeState>): Flow<MainMarket?> {
    override suspend fun collect(collector: FlowCollector<MainMarket?>) {
        upstream.collect {
            collector.emit(it.selectedMainMarket)
        }
    }
}
