/*
 * After a delay, clears the home and away score-updated flags of one event in the view model's
 * list and redraws its row.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.feed.events.LiveStatistics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun LiveFragment.resetScoreUpdateAfterDelay(
    isSoccer: Boolean,
    eventId: String
) {
    // Soccer events keep the flag 30 seconds, others 10 seconds.
    val delayMs = if (isSoccer) 30_000L else 10_000L
    // If the calling coroutine is cancelled here, neither the reset nor the timer removal runs.
    delay(delayMs)

    val currentList = viewModel.allSportEvents.value.toMutableList()
    val index = currentList.indexOfFirst {
        it is LiveViewModel.SportUiElement.EventElement && it.event.id == eventId
    }

    // If the event left the list meanwhile, index is -1 and nothing is reset.
    if (index != -1) {
        val element = currentList[index] as LiveViewModel.SportUiElement.EventElement

        // A null liveStatistics stays null, so the event copy is unchanged.
        val updatedLiveStatistics = element.event.liveStatistics?.copy(
            homeScoreUpdated = false,
            awayScoreUpdated = false
        )

        val updatedEvent = element.event.copy(
            liveStatistics = updatedLiveStatistics
        )

        val updatedElement = element.copy(event = updatedEvent)
        currentList[index] = updatedElement

        viewModel.allSportEvents.update { currentList }

        withContext(Dispatchers.Main) {
            listAdapter.notifyItemChanged(index)
        }
    }

    // The timer entry is dropped whether or not the event was still listed
    scoreUpdateTimers.remove(eventId)
}
