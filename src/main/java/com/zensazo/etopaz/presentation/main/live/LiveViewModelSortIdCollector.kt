/*
 * Pulls sortId out of each emitted HomeState and forwards it. Values of other types fail the cast.
 */
package com.zensazo.etopaz.presentation.main.live

import kotlinx.coroutines.flow.FlowCollector

internal class LiveViewModelSortIdCollector(private val collector: FlowCollector<Int?>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) = collector.emit((value as LiveViewModel.HomeState).sortId)
}
