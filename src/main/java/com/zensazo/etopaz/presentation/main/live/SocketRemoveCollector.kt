/*
 * Handles a socket notice that an event was removed. It lowers the sport's event count and deletes
 * the event's rows from a copy of the flat season/event list. It also drops the season header once
 * no events of that season remain. The copy is then stored in the view model and the whole list is
 * redrawn.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.data.remote.socket.SocketEventRemoveData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

class SocketRemoveCollector(private val fragment: LiveFragment) : FlowCollector<SocketEventRemoveData> {
    override suspend fun emit(value: SocketEventRemoveData) {
        val currentEvents = fragment.viewModel.allSportEvents.value.toMutableList()
        val indexToRemove = currentEvents.indexOfFirst {
            it is LiveViewModel.SportUiElement.EventElement && it.event.id == value.eventId
        }

        // The count drops whenever sportId is present, even if the event is not in the list.
        value.sportId?.let {
            fragment.viewModel.decreaseEventCountById(it)
            Timber.e("sport type count decrease called")
        }

        Timber.d("event remove collected : index :" + indexToRemove + " currentEvents : " + currentEvents)
        // An unknown event id changes nothing here except the count.
        if (indexToRemove != -1) {
            val removedElement = currentEvents[indexToRemove] as LiveViewModel.SportUiElement.EventElement
            val seasonId = removedElement.event.seasonId

            // Removes every row with this event id, not just the first one found.
            currentEvents.removeIf {
                it is LiveViewModel.SportUiElement.EventElement && it.event.id == value.eventId
            }

            // The season id comes from the first matching row and is captured before removal.
            val hasOtherEventsInSeason = currentEvents.any {
                it is LiveViewModel.SportUiElement.EventElement && it.event.seasonId == seasonId
            }
            if (!hasOtherEventsInSeason) {
                currentEvents.removeIf {
                    it is LiveViewModel.SportUiElement.SeasonElement && it.season.id == seasonId
                }
                Timber.d("Removed season ${seasonId} as it has no more events")
            }

            Timber.d("event remove collected after remove : currentEvents : " + currentEvents)
            fragment.viewModel.allSportEvents.update { currentEvents }
            fragment.listAdapter.notifyDataSetChanged()
        }
    }
}
