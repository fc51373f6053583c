/*
 * Forwards the nullable sportSortId of each HomeState emitted upstream. Values of any other type
 * throw ClassCastException.
 */
package com.zensazo.etopaz.presentation.main.live

import kotlinx.coroutines.flow.FlowCollector

internal class LiveViewModelSportSortIdCollector(private val collector: FlowCollector<Int?>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) = collector.emit((value as LiveViewModel.HomeState).sportSortId)
}
