/*
 * Adds a loaded page of live schedule events to the accumulated list and publishes it, then
 * updates paging. A short page marks the end; a full page marks loaded and advances the page
 * counter.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.data.remote.dto.feed.events.LiveScheduleEvent
import com.zensazo.etopaz.presentation.main.live.LiveViewModel.PagingStates
import com.zensazo.etopaz.presentation.main.live.LiveViewModel.SportUiElement

private suspend fun LiveViewModel.onLiveScheduleEventsLoaded(list: List<LiveScheduleEvent>?) {

    // A null page leaves every state unchanged.
    if(list == null) return


    val newEventsList = list.map {
        SportUiElement.LiveSchedule(it)
    }

    val currentList = allLiveScheduleEvent.value.toMutableList()
    currentList += newEventsList


    allLiveScheduleEvent.emit(currentList)

    // A page shorter than 15 items means there is nothing more to load
    if(newEventsList.size < 15) {


        // For example, 30 held events plus a page of 12 emit EndReached(42).
        paginationState.emit(PagingStates.EndReached(currentList.size))

    } else {

        paginationState.emit(PagingStates.Loaded)
        currentPage.emit(currentPage.value + 1)
    }


}
