/*
 * Receives each combined list, logs its size and passes it to the fragment's adapter through
 * submitList.
 */
package com.zensazo.etopaz.presentation.main.live

import kotlinx.coroutines.flow.FlowCollector

class EventsListCollector(
    private val fragment: LiveFragment
) : FlowCollector<List<LiveAdapterItem>> {
    override suspend fun emit(value: List<LiveAdapterItem>) {
        println("Submitting list with ${value.size} items")
        fragment.listAdapter.submitList(value)
    }
}
typealias LiveAdapterItem = LiveViewModel.SportUiElement
