/*
 * Emits the selectedSport of every upstream HomeState, nulls and repeats included. Collection
 * lasts as long as collecting the upstream flow, and values arrive in upstream order.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.data.remote.dto.home.SportResponse
import com.zensazo.etopaz.presentation.main.live.LiveViewModel.HomeState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedSportFlow(private val upstream: Flow<HomeState>): Flow<SportResponse?> {
    override suspend fun collect(collector: FlowCollector<SportResponse?>) {
        upstream.collect {
            collector.emit(it.selectedSport)
        }
    }
}
