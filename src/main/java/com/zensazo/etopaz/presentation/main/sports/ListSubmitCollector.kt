/*
 * Collects lists of sport UI elements and hands each list to the fragment's list adapter, after
 * logging how many items it holds.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import kotlinx.coroutines.flow.FlowCollector

class ListSubmitCollector(
    private val fragment: SportsFragment
) : FlowCollector<List<LiveViewModel.SportUiElement>> {

    override suspend fun emit(updatedList: List<LiveViewModel.SportUiElement>) {
        println("Submitting list with ${updatedList.size} items")
        fragment.listAdapter.submitList(updatedList)
    }
}
