package com.zensazo.etopaz.presentation.main.sports

import kotlinx.coroutines.flow.FlowCollector

class ListSubmitCollector(
    private val fragment: SportsFragment
) : FlowCollector<List<Any?>> {

    /**
     * Does the same submission as the collect block in observeCombinedSports.
     */
    override suspend fun emit(updatedList: List<Any?>) {
        println("Submitting list with ${updatedList.size} items")
        fragment.listAdapter.submitList(updatedList)
    }
}
