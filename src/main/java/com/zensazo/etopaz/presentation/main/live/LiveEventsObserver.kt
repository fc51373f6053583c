/*
 * Feeds the view model's event, schedule and paging flows through EventsCombineTransform into
 * EventsListCollector, and observe does not return until that collection ends or is cancelled.
 */
package com.zensazo.etopaz.presentation.main.live

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class LiveEventsObserver(
    private val viewModel: LiveViewModel,
    private val fragment: LiveFragment
) {
    suspend fun observe() {
        combine(
            viewModel.allSportEvents,
            viewModel.allLiveScheduleEvent,
            viewModel.paginationState,
            transform = EventsCombineTransform(fragment)
        )
            .distinctUntilChanged()
            .collect(EventsListCollector(fragment))
    }
}
