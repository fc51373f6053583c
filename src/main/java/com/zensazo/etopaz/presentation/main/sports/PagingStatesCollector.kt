/*
 * Maps each paging state to the fragment's two placeholders, the loading shimmer and the
 * empty-list message. Loading and Initial show the shimmer, Loaded hides both, and EndReached
 * shows the empty message only when no items were loaded.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.presentation.main.live.LiveViewModel

import kotlinx.coroutines.flow.FlowCollector

class PagingStatesCollector(private val fragment: SportsFragment) :
    FlowCollector<LiveViewModel.PagingStates> {

    override suspend fun emit(pagingState: LiveViewModel.PagingStates) {
        fragment.apply {
            when (pagingState) {
                LiveViewModel.PagingStates.Loading -> {
                    showShimmer(true)
                    showNoItems(false)
                }
                is LiveViewModel.PagingStates.Loaded -> {
                    showShimmer(false)
                    showNoItems(false)
                }
                is LiveViewModel.PagingStates.EndReached -> {
                    // With itemCount 0 the paging ended with nothing to display, so the empty
                    // message is shown in place of the shimmer.
                    if (pagingState.itemCount == 0) {
                        showNoItems(true)
                        showShimmer(false)
                    } else {
                        showShimmer(false)
                        showNoItems(false)
                    }
                }
                LiveViewModel.PagingStates.Initial -> {
                    showShimmer(true)
                    showNoItems(false)
                }
            }

        }
    }
}
