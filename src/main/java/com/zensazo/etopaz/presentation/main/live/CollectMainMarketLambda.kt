/*
 * Collects the selected main market, skipping repeats, and on each change clears the selected
 * specifier of every event element in the fragment's event list before writing that list back.
 */
package com.zensazo.etopaz.presentation.main.live

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

class CollectMainMarketLambda(
    private val viewModel: LiveViewModel,
    private val fragment: LiveFragment
) {

    suspend operator fun invoke(){


        viewModel.selectedMainMarket
            .distinctUntilChanged()
            .collect {


                val newList = fragment.viewModel.allSportEvents.value.toMutableList()

                // A new main market invalidates every event's selected specifier
                newList.forEach { element ->

                    when (element) {
                        is LiveViewModel.SportUiElement.EventElement ->
                            element.event.selectedSpecifier = null

                        else -> {

                        }
                    }
                }

                fragment.viewModel.allSportEvents.update { newList }

                // Specifiers are cleared on the existing event objects, not on copies, so both
                // adapters are redrawn in full.
                fragment.mainMarketAdapter.notifyDataSetChanged()
                fragment.listAdapter.notifyDataSetChanged()

            }

    }
}
