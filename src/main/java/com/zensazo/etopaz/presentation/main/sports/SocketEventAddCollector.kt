/*
 * Applies socket messages about added events. Every message with a sport id increases that sport's
 * event count. A non-live event of the selected sport that has a season id is also merged into a
 * copy of the view model's sport-event list, under an existing or a new season element. That copy
 * then replaces the flow value and is submitted to the list adapter.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.data.remote.socket.SocketEventAddData
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import com.zensazo.etopaz.presentation.main.live.handleExistingSeason
import com.zensazo.etopaz.presentation.main.live.handleNewSeason
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SocketEventAddCollector(
    private val fragment: SportsFragment
) : FlowCollector<SocketEventAddData> {

    override suspend fun emit(value: SocketEventAddData) {
        // Read before any update; a null here matches a message whose sport id is also null.
        val sportId =
            (fragment.viewModel.state.value as LiveViewModel.HomeState).selectedSport?.referenceId

        println("added socketAddData : $value")

        // Increase event count of the corresponding sport
        value.sportId?.let {
            fragment.viewModel.increaseEventCountById(it)
        }

        // Update the events only if the current sport is selected
        if (sportId == value.sportId && value.live == false) {
            val seasonId = value.event?.season?.id
            println("added seasonId : $seasonId")

            if (seasonId != null) {
                val newEvent = value.toEventData()
                println("added event : $newEvent")

                // Works on a new mutable list, so the flow's current list is not changed in place.
                val currentItems =
                    fragment.viewModel.allSportEvents.value.toMutableList()

                val seasonElementIndex = currentItems.indexOfFirst {
                    it is LiveViewModel.SportUiElement.SeasonElement && it.season.id == seasonId
                }

                println("seasonElementIndex: $seasonElementIndex")

                // A result of -1 means no season element with this id is in the list yet.
                if (seasonElementIndex != -1) {
                    handleExistingSeason(
                        currentItems,
                        seasonElementIndex,
                        newEvent,
                        seasonId
                    )
                } else {
                    handleNewSeason(
                        currentItems,
                        value,
                        newEvent,
                        seasonId
                    )
                }

                // Update the allSportEvents flow with the modified list
                fragment.viewModel.allSportEvents.update { currentItems }
                // The same list instance goes to both the flow and the adapter.
                fragment.listAdapter.submitList(currentItems)
            }
        }
    }
}
