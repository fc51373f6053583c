/*
 * Applies a socket event-removed message to the home list. It always decreases the sport's event
 * count and lets the fragment check its banner. Only if the event is in allSportEvents does it
 * remove it from a copy and drop the season row once no events of that season remain. It then
 * writes the copy back, recomputes the visible event ids and refreshes the adapter.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.data.remote.socket.SocketEventRemoveData
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

class RemovedEventCollector(private val fragment: HomeFragment) :
    FlowCollector<SocketEventRemoveData> {
    override suspend fun emit(value: SocketEventRemoveData) {
        val currentEvents = fragment.viewModel.allSportEvents.value.toMutableList()
        val index = currentEvents.indexOfFirst {
            it is LiveViewModel.SportUiElement.EventElement && it.event.id == value.eventId
        }
        Timber.d("event remove collected : index :" + index + " " + "currentEvents : " + currentEvents)
        // The count and banner updates run even when the event is not in the list.
        value.sportId?.let { it1 -> fragment.viewModel.decreaseEventCountById(it1) }

        fragment.checkBannerOnEventRemove(value)

        if (index != -1) {
            val eventToRemove = currentEvents[index] as LiveViewModel.SportUiElement.EventElement
            // The season id is read before removal, since the element is gone afterwards.
            val seasonId = eventToRemove.event.seasonId
            println("removed events seasonid : " + eventToRemove.event.seasonId)
            println("removed events seasonref : " + eventToRemove.event.seasonRefId)
            println("removed events eventid : " + eventToRemove.event.id)

            // Remove the event
            currentEvents.removeIf {
                it is LiveViewModel.SportUiElement.EventElement && it.event.id == value.eventId
            }

            // For example, if season 7 holds events 1 and 2, removing 1 keeps the season row;
            // removing 2 afterwards also removes the row.
            val hasMoreEventsForSeason = currentEvents.any {
                it is LiveViewModel.SportUiElement.EventElement && it.event.seasonId == seasonId
            }

            if (!hasMoreEventsForSeason) {
                currentEvents.removeIf {
                    it is LiveViewModel.SportUiElement.SeasonElement && it.season.id == seasonId
                }
                Timber.d("Removed season $seasonId as it has no more events")
            }

            Timber.d("event remove collected after remove : currentEvents : $currentEvents")

            fragment.viewModel.allSportEvents.update { currentEvents }
            val visibleEventIds = currentEvents
                .filterIsInstance<LiveViewModel.SportUiElement.EventElement>()
                .map { it.event.id.toString() }
            // Visible ids are rebuilt from the updated list so the removed event drops out of
            // them.
            fragment.viewModel.socketHandler._visibleEventsId.update { visibleEventIds }
            fragment.listAdapter.notifyDataSetChanged()
        }
    }
}
