/*
 * Replaces the view model's sport-event list with the given items, then tells the adapter to
 * rebind the row at the stored index.
 */
package com.zensazo.etopaz.presentation.main.home

import kotlinx.coroutines.flow.update
import com.zensazo.etopaz.presentation.main.live.LiveViewModel

class SportEventsUpdater(
    private val fragment: HomeFragment,
    private val index: Int,
    private val currentItems: List<LiveViewModel.SportUiElement>
) {
    suspend operator fun invoke() {
        fragment.viewModel.allSportEvents.update { currentItems }
        fragment.listAdapter.notifyItemChanged(index)
    }
}
