package com.zensazo.etopaz.presentation.main.sports

import kotlinx.coroutines.flow.update

/**
 * Replaces the whole list but redraws only the row at index.
 */
internal fun updateSportEvent(fragment: SportsFragment, index: Int, currentItems: List<Any>) {
    fragment.viewModel.allSportEvents.update { currentItems }
    fragment.listAdapter.notifyItemChanged(index)
}
