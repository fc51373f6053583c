/*
 * Whenever a different main market is selected, this clears the selected specifier on every event
 * element and redraws both the market list and the event list.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

internal suspend fun HomeFragment.observeSelectedMainMarket(it: LiveViewModel) {
    it.selectedMainMarket.distinctUntilChanged().collect {
        val items = viewModel.allSportEvents.value.toMutableList()
        // toMutableList copies only the list, so these writes change the same event objects the
        // view model holds.
        items.forEach {
            if (it is LiveViewModel.SportUiElement.EventElement)
                it.event.selectedSpecifier = null
        }
        viewModel.allSportEvents.update { items }
        mainMarketAdapter.notifyDataSetChanged()
        listAdapter.notifyDataSetChanged()
    }
}
