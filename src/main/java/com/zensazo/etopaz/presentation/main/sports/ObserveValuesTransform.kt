/*
 * Turns the live model's event list, paging state and bet slip items into the rows to display by
 * handing them to the fragment's bet slip merge.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import com.zensazo.etopaz.presentation.main.live.LiveViewModel.PagingStates

internal suspend fun observeValuesTransform(
    fragment: SportsFragment,
    model: LiveViewModel,
    list: List<LiveViewModel.SportUiElement>,
    paginationState: PagingStates,
    list1: List<BetSlipItem>,
): List<LiveViewModel.SportUiElement> {
    // Before the first page loads, the Initial state yields an empty list and the model state is
    // never read.
    if (paginationState == PagingStates.Initial)
        return emptyList()

    // The outright flag is read from the model's current state at call time and decides how items
    // are merged.
    val isOutright = model.state.value.isOutright
    val processedData = fragment.processItemsWithBetSlip(list, list1, isOutright)

    when (paginationState) {
        is PagingStates.EndReached,
        PagingStates.Loaded -> {
        }

        PagingStates.Loading -> {
        }

        else -> {
        }
    }

    return processedData
}
