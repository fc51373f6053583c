/*
 * Merges sport events, pagination state and bet-slip items into one list and shows it in the list
 * adapter.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

@Suppress("UNCHECKED_CAST")
suspend fun SportsFragment.observeCombinedSports(model: LiveViewModel) {
    // combine waits until every source has emitted, then emits again on any change, and
    // distinctUntilChanged drops results equal to the previous one.
    combine(
        model.allSportEvents,
        model.paginationState,
        viewModel.betSlipHandler.betSlipItemsFlow,
        combineSportsTransform(model)
    )
        .distinctUntilChanged()
        .collect { updatedList ->
            println("Submitting list with ${updatedList.size} items")
            listAdapter.submitList(updatedList)
        }
}
