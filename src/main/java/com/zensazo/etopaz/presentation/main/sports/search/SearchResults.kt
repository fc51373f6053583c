/*
 * Picks between featured links and search results, then lays out the results for one tab.
 * SearchSuggestions only routes the screen state into one of two content composables.
 * SearchResults trims the league and event lists by tab and places each non-empty section under
 * its title bar in one lazy column. Writing to the shared tabIndex from a "See all" switches tabs.
 */
package com.zensazo.etopaz.presentation.main.sports.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.data.remote.dto.search.Event
import com.zensazo.etopaz.data.remote.dto.search.FeaturedItem
import com.zensazo.etopaz.data.remote.dto.search.League
import com.zensazo.etopaz.presentation.main.sports.search.components.EventsListItem
import com.zensazo.etopaz.presentation.main.sports.search.components.LeaguesListItem
import com.zensazo.etopaz.presentation.main.sports.search.components.TitleBar

// How many leagues and events the All tab shows before "See all".
private const val ALL_TAB_ITEM_COUNT = 3

/**
 * Featured links while the query is empty, the search results once something is typed.
 */
@Composable
fun SearchSuggestions(
    isEmpty: Boolean,
    state: SearchViewModel.SearchScreenState,
    onFeaturedClick: (FeaturedItem?) -> Unit,
    isLive: Boolean,
    onEventClick: (String?, String?) -> Unit,
    onLeagueClick: (League?) -> Unit
) {
    // With an empty query only the featured links and their loading flag are used; the search
    // fields of the state are ignored.
    if (isEmpty) {
        FeaturedLinksContent(
            featuredList = state.featuredLinkList,
            isLoading = state.featuredLoading,
            onFeaturedClick = onFeaturedClick,
            isLive = isLive
        )
    } else {
        // The live flag is passed only to the featured links, never to the search content.
        SearchContent(
            leaguesList = state.leaguesList,
            eventsList = state.eventsList,
            leagueTitleVisibility = state.leagueTitleVisibility,
            eventsTitleVisibility = state.eventsTitleVisibility,
            searchLoading = state.searchLoading,
            isEmptyList = state.isEmptyList,
            onEventClick = onEventClick,
            onLeagueClick = onLeagueClick
        )
    }
}

/**
 * The found leagues and events of the selected tab. The All tab shows the first few of each, and a
 * section's "See all" selects that section's tab.
 */
@Composable
fun SearchResults(
    leagueTitleVisibility: Boolean,
    leaguesList: List<League?>,
    eventsTitleVisibility: Boolean,
    eventsList: List<Event?>,
    tabIndex: MutableIntState,
    onLeagueClick: (League?) -> Unit,
    onEventClick: (String?, String?) -> Unit,
    shownTab: Int = tabIndex.intValue
) {
    // shownTab must be 0, 1 or 2, or values() throws IndexOutOfBoundsException. It defaults to
    // tabIndex's value, and a caller can pass another tab to draw.
    val tab = SearchType.values()[shownTab]
    val leagues = when (tab) {
        // Example: on the All tab, five leagues and two events show as the first three leagues and
        // both events.
        SearchType.ALL -> leaguesList.take(ALL_TAB_ITEM_COUNT)
        SearchType.LEAGUES -> leaguesList
        SearchType.EVENTS -> emptyList()
    }
    val events = when (tab) {
        SearchType.ALL -> eventsList.take(ALL_TAB_ITEM_COUNT)
        SearchType.LEAGUES -> emptyList()
        SearchType.EVENTS -> eventsList
    }

    LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // A section's header appears only when that section has rows to show. titleBarVisibility
        // is passed on separately and does not decide this.
        if (leagues.isNotEmpty()) {
            item {
                TitleBar(
                    title = stringResource(SearchType.LEAGUES.type),
                    onClick = { tabIndex.intValue = SearchType.LEAGUES.ordinal },
                    titleBarVisibility = leagueTitleVisibility
                )
            }
        }
        itemsIndexed(leagues) { index, league ->
            LeaguesListItem(leaguesItem = league, isLastItem = index == leagues.lastIndex, leagueClick = onLeagueClick)
        }
        if (events.isNotEmpty()) {
            item {
                TitleBar(
                    title = stringResource(SearchType.EVENTS.type),
                    onClick = { tabIndex.intValue = SearchType.EVENTS.ordinal },
                    titleBarVisibility = eventsTitleVisibility
                )
            }
        }
        itemsIndexed(events) { index, event ->
            EventsListItem(isLastItem = index == events.lastIndex, eventItem = event, onEventClick = onEventClick)
        }
    }
}
