/*
 * Resets every event's selected specifier whenever a main market value arrives, then redraws the
 * market and list adapters. It works through the fragment's viewModel and adapters.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MainMarket
import com.zensazo.etopaz.presentation.main.live.LiveViewModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class MainMarketCollector(private val fragment: SportsFragment) :
    FlowCollector<MainMarket?> {

    override suspend fun emit(mainMarket: MainMarket?) {
        fragment.run {
            /*Reset specifier's selection*/
            val elements = viewModel.allSportEvents.value.toMutableList()
            // Only event rows carry a specifier; other element kinds are left as they are.
            for (uiElement in elements) {
                if (uiElement is LiveViewModel.SportUiElement.EventElement) {
                    uiElement.event.selectedSpecifier = null
                }
            }
            // Sets the copied list back; the event objects in it were changed in place by the
            // loop.
            viewModel.allSportEvents.update { elements }

            /*Update market adapter's item selections*/
            mainMarketAdapter.notifyDataSetChanged()
            /*Refresh list adapter since specifier selections were reset*/
            listAdapter.notifyDataSetChanged()
        }
    }

}
