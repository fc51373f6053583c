/*
 * Turns a HomeState flow into a flow of sportSortId values. Nothing runs until collect is called,
 * which then collects the source.
 */
package com.zensazo.etopaz.presentation.main.live

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LiveViewModelSportSortIdFlow(private val source: Flow<Any>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) = source.collect(LiveViewModelSportSortIdCollector(collector))
}
