/*
 * Runs a sports search screen: typed text goes into one state object, a long-lived collector
 * debounces it and runs the event and league search, and a separate one-time request loads
 * featured links when the ViewModel is created. updateText and textClear write the text and reset
 * the results. lastSearchedText is shared between them and the collector: it stops the same query
 * from being sent twice in a row, and it is reset whenever the text is emptied. Results arrive
 * through callbacks that merge into the current state via updateState.
 */
package com.zensazo.etopaz.presentation.main.sports.search

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zensazo.etopaz.common.base.BaseViewModel
import com.zensazo.etopaz.data.remote.dto.search.Event
import com.zensazo.etopaz.data.remote.dto.search.FeaturedItem
import com.zensazo.etopaz.data.remote.dto.search.League
import com.zensazo.etopaz.domain.use_case.search.FeaturedLinksUseCase
import com.zensazo.etopaz.domain.use_case.search.SearchEventsAndLeaguesUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val searchEventsAndLeaguesUseCase: SearchEventsAndLeaguesUseCase,
    private val featuredLinksUseCase: FeaturedLinksUseCase,
) : BaseViewModel<SearchViewModel.SearchScreenState>(savedStateHandle) {

    /**
     * Both requests start at construction. Calling searchEventsAndLeagues again would start a
     * second collector on the same state.
     */
    init {
        searchEventsAndLeagues()
        getFeaturedLinks()
    }

    data class SearchScreenState(
        val searchText: String = "",
        val leaguesList: List<League?> = emptyList(),
        val eventsList: List<Event?> = emptyList(),
        val leagueTitleVisibility: Boolean = false,
        val eventsTitleVisibility: Boolean = false,
        val searchLoading: Boolean = false,
        val featuredLoading: Boolean = false,
        val isEmptyList: Boolean = false,
        val featuredLinkList: List<FeaturedItem?> = listOf()
    )

    override fun getInitialState(): SearchScreenState {
        return SearchScreenState()
    }

    /**
     * Holds the last query passed to the use case, untrimmed; null means nothing has been searched
     * since the text was last emptied.
     */
    var lastSearchedText: String? = null

    fun searchEventsAndLeagues() {
        viewModelScope.launch {
            // Typing "ba" then "bay" within 400 ms emits only "bay", once typing pauses for 400
            // ms. Empty text is filtered out, so clearing never sends a search. collectLatest
            // cancels the previous block when new text arrives.
            state.map { it.searchText }
                .debounce(timeoutMillis = 400)
                .filter { it.isNotEmpty() }
                .collectLatest {
                    // Returning here leaves searchLoading as it is; updateText does not set
                    // loading for text equal to the last search.
                    if (it == lastSearchedText)
                        return@collectLatest

                    lastSearchedText = it
                    searchEventsAndLeaguesUseCase.invoke(
                        scope = viewModelScope,
                        params = SearchEventsAndLeaguesUseCase.Params(
                            eventInfo = it.trim()
                        ),
                        onSuccess = { response ->
                            updateState {
                                // Drops a response that arrives after the text was emptied, so old
                                // results do not come back.
                                if (it.searchText.isEmpty())
                                    return@updateState it
                                val leagueList = response?.item?.leagues ?: listOf()
                                val eventsList = response?.item?.events ?: listOf()

                                it.copy(
                                    leaguesList = leagueList,
                                    eventsList = eventsList,
                                    leagueTitleVisibility = response?.item?.leagues?.isNotEmpty() == true,
                                    eventsTitleVisibility = response?.item?.events?.isNotEmpty() == true,
                                    isEmptyList = response?.item?.leagues?.isEmpty() == true && response.item.events?.isEmpty() == true
                                )
                            }
                        },
                        onCompleted = {
                            updateState {
                                // This is the only place that clears the searchLoading flag set by
                                // updateText.
                                it.copy(searchLoading = false)
                            }
                        }
                    )
                }
        }
    }

    fun updateText(text: String) {
        updateState {
            if (text.isEmpty()) {
                lastSearchedText = null
                it.copy(
                    searchText = "",
                    leaguesList = listOf(),
                    eventsList = listOf(),
                    leagueTitleVisibility = false,
                    eventsTitleVisibility = false,
                    isEmptyList = false
                )
            } else {
                // Loading turns on at once, before the debounce runs, unless the text is the one
                // last searched, which is skipped. onCompleted of the search clears it.
                it.copy(
                    searchText = text,
                    searchLoading = text != lastSearchedText
                )
            }
        }
    }

    /**
     * Same reset as updateText with empty text; neither one touches searchLoading or the featured
     * links.
     */
    fun textClear() {
        lastSearchedText = null
        updateState {
            it.copy(
                searchText = "",
                leaguesList = listOf(),
                eventsList = listOf(),
                leagueTitleVisibility = false,
                eventsTitleVisibility = false,
                isEmptyList = false
            )
        }
    }

    private fun getFeaturedLinks() {
        featuredLinksUseCase.invoke(scope = viewModelScope,
            onStart = {
                updateState {
                    it.copy(featuredLoading = true)
                }
            },
            onSuccess = { response ->
                updateState {
                    // A null response gives an empty list rather than keeping the old one.
                    it.copy(featuredLinkList = response?.items ?: listOf())
                }
            },
            onCompleted = {
                updateState {
                    it.copy(featuredLoading = false)
                }
            }
        )
    }
}
