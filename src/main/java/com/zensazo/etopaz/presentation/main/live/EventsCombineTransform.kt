/*
 * Turns the latest live events, schedule events and paging state into the list the fragment
 * displays, with each item marked against the current bet slip contents.
 */
package com.zensazo.etopaz.presentation.main.live

import kotlinx.coroutines.flow.first

class EventsCombineTransform(
    private val fragment: LiveFragment
) : suspend (List<LiveAdapterItem>, List<LiveAdapterItem>, LiveViewModel.PagingStates) -> List<LiveAdapterItem> {

    override suspend fun invoke(
        events: List<LiveAdapterItem>,
        liveScheduleEvents: List<LiveAdapterItem>,
        paginationState: LiveViewModel.PagingStates,
    ): List<LiveAdapterItem> {
        // While paging is still Initial, an empty list is returned whatever either event list
        // holds.
        if (paginationState == LiveViewModel.PagingStates.Initial) {
            println("pager state: Initial")
            return emptyList()
        }
        // first() takes a single snapshot of the bet slip, so a later bet slip change alone does
        // not rerun this transform.
        val actualBetSlipList =
            fragment.viewModel.betSlipHandler.betSlipItemsFlow.first()
        // The schedule list is used only when the live type is LIVE_SCHEDULE, and every other type
        // uses the regular events list.
        val updatedList =
            if (fragment.viewModel.state.value.liveType != LiveType.LIVE_SCHEDULE) fragment.processItemsWithBetSlip(
                events,
                actualBetSlipList
            )
            else fragment.processItemsWithBetSlip(
                liveScheduleEvents,
                actualBetSlipList
            )
        when (paginationState) {
            is LiveViewModel.PagingStates.EndReached -> println("pager state: End reached")
            LiveViewModel.PagingStates.Loaded -> println("pager state: Loaded")
            LiveViewModel.PagingStates.Loading -> println("pager state: Loading")
            else -> {}
        }
        return updatedList
    }
}
