/*
 * Stores an edited item list as the view model's event state, then redraws only the row at index.
 */
package com.zensazo.etopaz.presentation.main.live

import kotlinx.coroutines.flow.update

class ItemChangeUpdater(
    private val fragment: LiveFragment,
    private val index: Int,
    private val currentItems: MutableList<LiveAdapterItem>
) {
    suspend fun update() {
        fragment.viewModel.allSportEvents.update { currentItems }
        fragment.listAdapter.notifyItemChanged(index)
    }
}
