/*
 * Turns each upstream HomeState into its isLiveSports flag. Repeated values are passed through
 * unchanged.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.presentation.main.live.LiveViewModel.HomeState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LiveSportsFlow(private val upstream: Flow<HomeState>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            collector.emit(it.isLiveSports)
        }
    }
}
