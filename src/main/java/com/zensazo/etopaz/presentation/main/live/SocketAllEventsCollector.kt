package com.zensazo.etopaz.presentation.main.live

import kotlinx.coroutines.flow.FlowCollector

class SocketAllEventsCollector(private val viewModel: LiveViewModel) : FlowCollector<List<LiveViewModel.SportUiElement>> {
    override suspend fun emit(value: List<LiveViewModel.SportUiElement>) {
        println("socketHandling allsportEvents updated: ${value.filterIsInstance<LiveViewModel.SportUiElement.EventElement>().map { it.event.id }}")
        // The whole list, including non-event elements, goes to the socket handler; only event ids
        // are logged.
        viewModel.socketHandler.setAllEvents(value)
    }
}
