/*
 * Adapts an untyped flow to Flow<Any?> by collecting the source through a
 * LiveViewModelMap4Collector wrapping the downstream collector.
 */
package com.zensazo.etopaz.presentation.main.live

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LiveViewModelMap4Flow(private val source: Flow<Any>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(LiveViewModelMap4Collector(collector))
}
