/*
 * Handles socket notices that an event was removed from the sports list. It finds the matching
 * event row in a copy of the view model's allSportEvents, and lowers the sport's event count when
 * the notice carries a sport id. It then drops the event row, and also the season header if no
 * event of that season is left. Finally it publishes the copy and redraws the whole adapter.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.data.remote.socket.SocketEventRemoveData
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

class SportsEventRemoveCollector(
    private val fragment: SportsFragment
) : FlowCollector<SocketEventRemoveData> {

    override suspend fun emit(socketRemoveData: SocketEventRemoveData) {
        val currentEvents = fragment.viewModel.allSportEvents.value.toMutableList()
        val eventIndex = currentEvents.indexOfFirst {
            it is LiveViewModel.SportUiElement.EventElement && it.event.id == socketRemoveData.eventId
        }

        // The count drops whenever sportId is present, even if no row matches (eventIndex is -1).
        socketRemoveData.sportId?.let { sportId ->
            fragment.viewModel.decreaseEventCountById(sportId)
        }

        // When the event is not in the list, nothing is published or redrawn.
        if (eventIndex != -1) {
            val eventToRemove = currentEvents[eventIndex] as LiveViewModel.SportUiElement.EventElement
            // The season id is read before removal, since the row is gone afterwards.
            val seasonId = eventToRemove.event.seasonId
            println("removed events seasonid : " + eventToRemove.event.seasonId)
            println("removed events seasonref : " + eventToRemove.event.seasonRefId)
            println("removed events eventid : " + eventToRemove.event.id)

            // Remove the event
            currentEvents.removeIf {
                // removeIf drops every event row with this id, not only the one at eventIndex.
                it is LiveViewModel.SportUiElement.EventElement && it.event.id == socketRemoveData.eventId
            }

            // Check if season has any remaining events
            val hasEventsLeft = currentEvents.any {
                it is LiveViewModel.SportUiElement.EventElement && it.event.seasonId == seasonId
            }

            // Remove the season if no events left
            if (!hasEventsLeft) {
                // For example, removing season 7's last event also removes the SeasonElement whose
                // id is 7.
                currentEvents.removeIf {
                    it is LiveViewModel.SportUiElement.SeasonElement && it.season.id == seasonId
                }
                Timber.d("Removed season $seasonId as it has no more events")
            }

            Timber.d("event remove collected after remove : currentEvents : $currentEvents")
            fragment.viewModel.allSportEvents.update { currentEvents }
            // A full redraw is used because up to two rows left at positions that are not tracked.
            fragment.listAdapter.notifyDataSetChanged()
        }
    }
}
