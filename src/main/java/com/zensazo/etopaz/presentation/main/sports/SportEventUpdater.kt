package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import kotlinx.coroutines.flow.update

/**
 * Replaces the model's whole event list, then redraws only the row at index, which must be the
 * element that changed.
 */
internal fun updateSportEvent(fragment: SportsFragment, index: Int, currentItems: List<LiveViewModel.SportUiElement>) {
    fragment.viewModel.allSportEvents.update { currentItems }
    fragment.listAdapter.notifyItemChanged(index)
}
