/*
 * Handles a socket notice that an event was added. It raises the sport's event count, then, for a
 * live event of the currently selected sport with a known season, adds the event to a copy of the
 * flat season/event list. The copy is edited by handleExistingSeason or handleNewSeason, written
 * back to the view model, and passed to updateAdapter.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.data.remote.socket.SocketEventAddData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

class SocketAddCollector(private val fragment: LiveFragment) : FlowCollector<SocketEventAddData> {
    override suspend fun emit(value: SocketEventAddData) {
        val state = fragment.viewModel.state.value as LiveViewModel.HomeState
        val selectedSportId = state.selectedSport?.referenceId
        var seasonId: String? = null
        println("added socketAddData : " + value)

        // The count rises for any non-null sportId, even when the event is not live or not in the
        // selected sport.
        value.sportId?.let {
            Timber.e("sport type count increase called")
            fragment.viewModel.increaseEventCountById(it)
        }
        // If no sport is selected, only a null sportId matches, and live must be exactly true, so
        // null counts as not live.
        if (selectedSportId == value.sportId && value.live == true) {
            seasonId = value.event?.season?.id
            println("added seasonId : " + seasonId)
            if (seasonId != null) {
                val addedEvent = value.toEventData()
                println("added event : " + addedEvent)
                val currentEvents = fragment.viewModel.allSportEvents.value.toMutableList()
                val seasonElementIndex = currentEvents.indexOfFirst {
                    it is LiveViewModel.SportUiElement.SeasonElement && it.season.id == seasonId
                }
                println("seasonElementIndex: " + seasonElementIndex)
                // An index of -1 means no header for this season exists yet in the list.
                if (seasonElementIndex != -1) {
                    handleExistingSeason(currentEvents, seasonElementIndex, addedEvent, seasonId)
                } else {
                    handleNewSeason(currentEvents, value, addedEvent, seasonId)
                }
                fragment.viewModel.allSportEvents.update { currentEvents }
                updateAdapter(fragment, currentEvents)

            }
        }
    }
}
