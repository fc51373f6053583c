/*
 * Turns an EventResponse into UI rows that are appended to the view model's allSportEvents list,
 * then refreshes the socket's event list and the paging state. In outright mode each market of
 * each season becomes a SeasonElement header followed by an OutcomeElement row. Otherwise each
 * season gets a header, skipped when it is already listed, followed by its events; if there are no
 * seasons, the flat events list is used instead. The function reads and updates the view model's
 * allSportEvents, currentPage, previousSeasonState and paginationState, so successive pages depend
 * on what earlier calls left there.
 */
package com.zensazo.etopaz.presentation.main.live

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.zensazo.etopaz.common.util.network.SocketHandler
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.feed.events.EventResponse
import com.zensazo.etopaz.data.remote.dto.feed.events.Season
import com.zensazo.etopaz.presentation.main.live.LiveViewModel.HomeState
import com.zensazo.etopaz.presentation.main.live.LiveViewModel.PagingStates
import com.zensazo.etopaz.presentation.main.live.LiveViewModel.SportUiElement
import com.zensazo.etopaz.presentation.main.more_market.name
import kotlinx.coroutines.launch

/**
 * Suspends because it emits to the view model's flows; a null response only clears the loading
 * flag and changes nothing else.
 */
internal suspend fun LiveViewModel.handleEventResponse(
    response: EventResponse?,
    state: HomeState
) {
    // This runs before the null check, so loading ends even when the response is null.
    updateState { it.copy(isLoading = false) }
    response?.let { eventResponse ->
        val newEventsList2 = mutableListOf<SportUiElement>()
        socketHandler.getSettings()
        val eventIdList = ArrayList<String>()
        val eventsList = ArrayList<Event>()
        // This snapshot is taken before this page's rows are appended, so headers are checked only
        // against earlier pages and not against seasons repeated within this response.
        val existingSeasonIds =
            allSportEvents.value.filterIsInstance<SportUiElement.SeasonElement>()
                .map { it.season.id }
                .toSet()
        if (state.isOutright) {
            eventResponse.seasons?.filterNotNull()?.forEach { season ->
                season.markets?.filterNotNull()?.forEachIndexed { index, market ->
                    val uniqueMarketId = "${market.id}_${season.currentSeasonId}_$index"
                    // The header's Season takes the market's id, and its name is the market name
                    // in AppSettings.language rather than the season name.
                    newEventsList2.add(
                        SportUiElement.SeasonElement(
                            Season(
                                id = market.id,
                                seasonName = market.names?.name(AppSettings.language),
                                categoryName = season.categoryName,
                                countryCode = season.countryCode,
                                order = season.order,
                                year = season.year,
                                markets = season.markets
                            )
                        )
                    )
                    val uniqueOutcomes = market.outcomes?.mapIndexed { i, outcome ->
                        val uniqueId = "${outcome.id}_${uniqueMarketId}_$i"
                        outcome.copy(id = outcome.id)
                    } ?: emptyList()
                    // Each outright row wraps one market in an Event that carries the season's
                    // country, category and sport fields, and that market is kept both in markets
                    // and in outrightMarket.
                    val updatedEvent = Event(
                        countryCode = season.countryCode,
                        categoryName = season.categoryName,
                        currentSeasonId = season.currentSeasonId,
                        id = season.id,
                        seasonId = uniqueMarketId,
                        order = season.order?.toString(),
                        frozen = market.frozen,
                        marketCount = 2,
                        leagueName = season.seasonName,
                        markets = uniqueOutcomes.let {
                            listOf(market.copy(outcomes = uniqueOutcomes))
                        },
                        sportTypeRefId = season.sportTypeRefId,
                        mbn = market.mbn,
                        outrightMarket = market.copy(outcomes = uniqueOutcomes),
                        categoryId = season.sportTypeRefId
                    )
                    newEventsList2.add(
                        SportUiElement.OutcomeElement(
                            outcomes = uniqueOutcomes,
                            eventData = updatedEvent
                        )
                    )
                }
            }
            if (eventIdList.isNotEmpty()) {
                viewModelScope.launch {
                    loadOutrightEvents(eventIdList)
                }
            }
        } else {
            eventResponse.seasons?.filterNotNull()?.forEach { season ->
                val seasonId = season.id ?: ""
                // Skip a season header already listed when on the first page or continuing the previous season
                val shouldAddSeason = !(seasonId in existingSeasonIds &&
                    (currentPage.value <= 0 || previousSeasonState == seasonId))
                if (shouldAddSeason) {
                    newEventsList2.add(SportUiElement.SeasonElement(season))
                }
                season.events?.filterNotNull()?.forEach { event ->
                    newEventsList2.add(SportUiElement.EventElement(event, false))
                    eventIdList.add(event.id!!)
                    eventsList.add(event)
                }
                // Because this is kept across calls, the first season of the next page is compared
                // with the last season of this one. For example, if season "A" is already listed,
                // the current page is 3 and the previous season was "A", no header is added; if
                // the previous season was "B", the header is added again.
                previousSeasonState = seasonId

            }
            // Events from this flat list are not added to eventIdList, so they never start
            // loadSeasonEvents.
            if (eventResponse.seasons.isNullOrEmpty()) {
                eventResponse.events?.filterNotNull()?.forEach { event ->
                    Log.e("sananiAchivementlatestevebt", event.toString())
                    newEventsList2.add(SportUiElement.EventElement(event, false))
                    eventsList.add(event)
                }
            }
        }
        val oldOutcomes = allSportEvents.value
        // New rows go after the existing ones, so earlier pages keep their positions.
        val finalList = oldOutcomes.toMutableList().apply {
            addAll(newEventsList2.toList())
        }
        allSportEvents.emit(finalList)
        if (eventIdList.isNotEmpty()) {
            // Launched without being awaited, so the pagination state below is emitted without
            // waiting for it.
            viewModelScope.launch {
                loadSeasonEvents(eventIdList)
            }
        }
        if (finalList.isNotEmpty()) {
            // The socket receives every event listed so far, not just this page, and the outright
            // rows' seasons.
            val eventsList = finalList.followedEvents()
            socketHandler.eventList(SocketHandler.EventsLocal(ArrayList(eventsList)))
        }
        // The count includes header rows. For example, 4 headers and 10 events make 14, which ends
        // paging with the total row count; 15 or more marks the page loaded and moves to the next
        // page.
        if (newEventsList2.size < 15) {
            paginationState.emit(PagingStates.EndReached(finalList.size))
        } else {
            paginationState.emit(PagingStates.Loaded)
            currentPage.emit(currentPage.value + 1)
        }
    }
}

private fun loadOutrightEvents(
    list: List<String>,
) {
}

private fun LiveViewModel.loadSeasonEvents(
    eventIdList: List<String>
) {
}
