package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.common.util.network.SocketHandler
import kotlinx.coroutines.flow.FlowCollector

class SocketAllEventsCollector(private val viewModel: LiveViewModel) : FlowCollector<List<LiveViewModel.SportUiElement>> {
    override suspend fun emit(value: List<LiveViewModel.SportUiElement>) {
        println("socketHandling allsportEvents updated: ${value.filterIsInstance<LiveViewModel.SportUiElement.EventElement>().map { it.event.id }}")
        // The events and the outright rows' seasons of the list are the ones the socket follows;
        // only event ids are logged.
        viewModel.socketHandler.eventList(SocketHandler.EventsLocal(ArrayList(value.followedEvents())))
    }
}

/** The list's events and its outright rows' seasons, each once: what the socket follows. */
internal fun List<LiveViewModel.SportUiElement>.followedEvents() = mapNotNull {
    (it as? LiveViewModel.SportUiElement.EventElement)?.event ?: (it as? LiveViewModel.SportUiElement.OutcomeElement)?.eventData
}.distinctBy { it.id }
