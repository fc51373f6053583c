/*
 * Builds the Compose UI for the sports search screen. SearchScreen puts a top bar bound to
 * state.searchText above a rounded panel, and fades between two versions of SearchSuggestions
 * depending on whether that text is empty. FeaturedLinksContent shows a featured-link list with a
 * shimmer while loading, or a fixed "no result" message when isLive is true. SearchContent keeps
 * the selected result tab in its own remembered state and shows a chip row over a shimmer, an
 * empty view or SearchResults. All other data and every click come from, and go back to, the
 * caller through parameters and callbacks.
 */
package com.zensazo.etopaz.presentation.main.sports.search

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interBold
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.interSemiBold
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.data.remote.dto.search.Event
import com.zensazo.etopaz.data.remote.dto.search.FeaturedItem
import com.zensazo.etopaz.data.remote.dto.search.League
import com.zensazo.etopaz.presentation.main.sports.search.components.FeaturedItem
import com.zensazo.etopaz.presentation.main.sports.search.components.NoResultView
import com.zensazo.etopaz.presentation.main.sports.search.components.SearchShimmer
import com.zensazo.etopaz.presentation.main.sports.search.components.TopBar

/**
 * Holds no state of its own: every text change, clear, cancel and item click goes out through the
 * callbacks, and the top bar shows state.searchText, so the field only changes when the caller
 * updates state.
 */
@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,
    onTextChange: (String) -> Unit,
    onTextClear: () -> Unit,
    onCancelClick: () -> Unit,
    onEventClick: (String?, String?) -> Unit,
    onLeagueClick: (League?) -> Unit,
    onFeaturedClick: (FeaturedItem?) -> Unit,
    state: SearchViewModel.SearchScreenState,
    isLive: Boolean,
) {
    // systemBarsPadding keeps the scaffold clear of the status and navigation bars, and the
    // scaffold's own padding is applied to the Box so the content starts below the top bar.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            TopBar(
                text = state.searchText,
                onTextChange = onTextChange,
                onTextClear = onTextClear,
                onCancelClick = onCancelClick,
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(themedColor(R.attr.colorNeutral50AndNeutral999))
        ) {
            // The 8dp top padding comes before the rounded background, so a strip of the outer Box
            // colour stays visible above the panel's rounded top corners.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 8.dp)
                    .background(
                        themedColor(R.attr.colorNeutral25AndNeutral975),
                        RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp)
                    )
                    .padding(horizontal = 12.dp, vertical = 16.dp)
            ) {
                // Crossfade only animates when this flag flips. Typing the first character changes
                // it from true to false once, and later keystrokes keep it false, so they do not
                // fade again.
                val empty = state.searchText.isEmpty()
                Crossfade(targetState = empty) { isEmpty ->
                    SearchSuggestions(isEmpty, state, onFeaturedClick, isLive, onEventClick, onLeagueClick)
                }
            }
        }
    }
}

@Composable
fun FeaturedLinksContent(
    modifier: Modifier = Modifier,
    featuredList: List<FeaturedItem?>,
    isLoading: Boolean,
    onFeaturedClick: (FeaturedItem?) -> Unit,
    isLive: Boolean
) {
    // isLive chooses between the featured list and a fixed message that never reads featuredList
    // or isLoading.
    if (!isLive) {
        Column {
            Text(
                text = stringResource(id = R.string.text_featured_link),
                color = themedColor(R.attr.colorNeutral975AndNeutral1),
                fontSize = 18.sp,
                fontFamily = interSemiBold
            )

            // The caller's modifier is chained onto this spacer, and in the live branch onto the
            // outer Box, rather than onto the whole composable.
            Spacer(modifier = modifier.height(24.dp))

            Crossfade(targetState = isLoading) { loading ->
                if (loading) {
                    SearchShimmer()
                } else {
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // isLastItem is true only for the final index. With one item, index 0
                        // equals lastIndex 0, so that item is marked last. An empty list draws
                        // nothing, and null items are passed to FeaturedItem as they are.
                        itemsIndexed(featuredList) { index, item ->
                            FeaturedItem(featuredItem = item, isLastItem = index == featuredList.lastIndex, onFeatureditemClick = onFeaturedClick)
                        }
                    }
                }
            }
        }
    } else {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the icon as decorative, and Color.Unspecified
                // keeps the drawable's own colours instead of tinting it.
                Icon(
                    painter = painterResource(id = R.drawable.search_icon),
                    contentDescription = null,
                    modifier = Modifier.size(56.dp),
                    tint = Color.Unspecified
                )

                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(id = R.string.text_there_is_not_any_result),
                    color = themedColor(R.attr.colorNeutral975AndNeutral1),
                    fontSize = 20.sp,
                    fontFamily = interSemiBold,
                )
            }
        }
    }
}

@Composable
fun SearchContent(
    modifier: Modifier = Modifier,
    leaguesList: List<League?>,
    eventsList: List<Event?>,
    leagueTitleVisibility: Boolean,
    eventsTitleVisibility: Boolean,
    searchLoading: Boolean,
    isEmptyList: Boolean,
    onEventClick: (String?, String?) -> Unit,
    onLeagueClick: (League?) -> Unit
) {
    // The selected tab lives only inside this composable. It starts at 0, the first SearchType
    // entry, and is lost if SearchContent leaves composition, because remember does not save
    // across configuration changes.
    val tabIndex = remember {
        mutableIntStateOf(0)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        //search result button
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Draws one chip per SearchType constant in declaration order. A chip counts as
            // selected when its ordinal equals tabIndex, so the enum order sets both the chip
            // order and the default tab.
            SearchType.values().forEach { item ->
                Box(
                    modifier = modifier
                        .background(
                            themedColor(
                                if (tabIndex.intValue == item.ordinal) R.attr.colorNeutral75AndNeutral925 else R.attr.colorNeutral25AndNeutral975
                            ),
                            RoundedCornerShape(4.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Passing this interaction source with indication = null makes the chip
                    // clickable without showing a ripple.
                    val interactionSource = remember {
                        MutableInteractionSource()
                    }
                    Text(
                        text = stringResource(id = item.type),
                        modifier = Modifier
                            .padding(horizontal = 10.dp, vertical = 7.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = remember(item) {
                                    {
                                        // This lambda is remembered per item, so it stays the same
                                        // object across recompositions. Writing the ordinal
                                        // restyles every chip and changes the target of the inner
                                        // Crossfade.
                                        tabIndex.intValue = item.ordinal
                                    }
                                }
                            ),
                        color = themedColor(
                            if (tabIndex.intValue == item.ordinal) R.attr.colorNeutral975AndNeutral1 else R.attr.colorNeutral600AndNeutral400
                        ),
                        fontSize = 14.sp,
                        fontFamily = if (tabIndex.intValue == item.ordinal) interBold else interMedium
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Loading is checked before emptiness. For example, (true, true) shows the shimmer,
        // (false, true) shows NoResultView, and only (false, false) shows results. The pair is
        // compared by equality, so a change in either value triggers a fade.
        Crossfade(targetState = searchLoading to isEmptyList) { (loading, empty) ->
            if (loading) {
                SearchShimmer()
            } else if (empty) {
                NoResultView()
            } else {
                // Fades on each tab change. SearchResults shows the index this Crossfade passes in,
                // so the content fading out keeps the tab it was composed with, and its "See all"
                // still selects a tab through the tabIndex state.
                Crossfade(targetState = tabIndex.intValue) {
                    SearchResults(
                        leagueTitleVisibility,
                        leaguesList,
                        eventsTitleVisibility,
                        eventsList,
                        tabIndex,
                        onLeagueClick,
                        onEventClick,
                        shownTab = it
                    )
                }
            }
        }
    }
}
