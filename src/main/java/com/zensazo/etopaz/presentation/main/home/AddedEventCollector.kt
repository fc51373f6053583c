/*
 * Applies a socket event-added message to the home list. It bumps the sport's event count, then,
 * only when the event's sport matches the selected sport or the event is live, places it under its
 * season row in a copy of allSportEvents. The copy is written back to the view model. The visible
 * event ids are then recomputed from it and the adapter is updated, so both see the new list.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.data.remote.socket.SocketEventAddData
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import com.zensazo.etopaz.presentation.main.live.handleExistingSeason
import com.zensazo.etopaz.presentation.main.live.handleNewSeason
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class AddedEventCollector(private val fragment: HomeFragment) :
    FlowCollector<SocketEventAddData> {
    override suspend fun emit(socketAddData: SocketEventAddData) {
        // The cast throws if the current state is not a HomeState.
        val selectedSport = (fragment.viewModel.state.value as LiveViewModel.HomeState).selectedSport
        val sportId = selectedSport?.referenceId
        // The count is bumped before the sport filter, so events of other sports still change
        // their counts.
        socketAddData.sportId?.let { fragment.viewModel.increaseEventCountById(it) }

        if (sportId == socketAddData.sportId || socketAddData.live == true) {
            val seasonId = socketAddData.event?.season?.id
            println("added seasonId : $seasonId")
            // Events without a season id are not added to the list.
            if (seasonId == null) return

            val newEvent = socketAddData.toEventData()
            println("added event : $newEvent")
            val currentEvents = fragment.viewModel.allSportEvents.value.toMutableList()
            val seasonElementIndex = currentEvents.indexOfFirst {
                it is LiveViewModel.SportUiElement.SeasonElement && it.season.id == seasonId
            }
            println("seasonElementIndex: $seasonElementIndex")

            // An index of -1 means no row exists for this season, so handleNewSeason is used
            // instead.
            if (seasonElementIndex != -1) {
                handleExistingSeason(
                    currentItems = currentEvents,
                    seasonElementIndex = seasonElementIndex,
                    newEvent = newEvent,
                    seasonId = seasonId
                )
            } else {
                handleNewSeason(
                    currentItems = currentEvents,
                    socketAddData = socketAddData,
                    newEvent = newEvent,
                    seasonId = seasonId
                )
            }
            fragment.viewModel.allSportEvents.update { currentEvents }

            val visibleEventIds = currentEvents
                .filterIsInstance<LiveViewModel.SportUiElement.EventElement>()
                .map { it.event.id.toString() }
            fragment.viewModel.socketHandler._visibleEventsId.update { visibleEventIds }

            updateAdapter(fragment, currentEvents)
        }
    }
}
