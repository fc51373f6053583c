/*
 * Turns the view model's sport events and paging state into the list shown on the home screen.
 * Until paging leaves Initial, an empty list is emitted. After that, the items are merged with the
 * current bet slip through the fragment, and equal consecutive lists are dropped before they reach
 * the adapter.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.common.extension.isGone
import com.zensazo.etopaz.databinding.FragmentHomeBinding
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class EventsObserver(
    private val model: LiveViewModel,
    private val fragment: HomeFragment,
    private val binding: FragmentHomeBinding
) {
    suspend fun observe() {
        model.allSportEvents
            .combine(model.paginationState) { items, state ->
                when (state) {
                    // While paging is Initial, the incoming items are discarded, so the adapter
                    // receives an empty list until the paging state changes.
                    LiveViewModel.PagingStates.Initial -> {
                        println("pager state: Initial")
                        emptyList<LiveViewModel.SportUiElement>()
                    }

                    else -> {
                        // This takes a single snapshot of the bet slip. A change to the slip alone
                        // does not rerun this combine; only a new events list or paging state
                        // does.
                        val currentSlip = fragment.viewModel.betSlipHandler.betSlipItemsFlow.first()
                        val processed = fragment.processItemsWithBetSlip(items, currentSlip)
                        when (state) {
                            is LiveViewModel.PagingStates.EndReached -> {
                                println("pager state: End reached")
                            }
                            LiveViewModel.PagingStates.Loaded -> {
                                println("pager state: Loaded")
                            }
                            LiveViewModel.PagingStates.Loading -> {
                                println("pager state: Loading")
                            }
                            else -> {}
                        }
                        processed
                    }
                }
            }
            .distinctUntilChanged()
            .collect { displayItems ->
                println("Submitting list with ${displayItems.size} items")

                fragment.listAdapter.submitList(displayItems)

                // An empty list never shows the no-items view again here; that view is only hidden
                // once items arrive.
                if (displayItems.isNotEmpty()) {
                    binding.constraintNoItems.isGone()
                }
            }
    }
}
