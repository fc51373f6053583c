/*
 * Maps a HomeState flow to its nullable sortId, delegating the per-value extraction to
 * LiveViewModelSortIdCollector.
 */
package com.zensazo.etopaz.presentation.main.live

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LiveViewModelSortIdFlow(private val source: Flow<Any>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) = source.collect(LiveViewModelSortIdCollector(collector))
}
