/*
 * Renders the more-markets screen as one LazyColumn, turning each grouped market into a header
 * item and, while that market is open, a title item and an outcomes item for each of its outcome
 * groups. Open and closed state lives in two remembered sets of keys, one for each value of
 * areAllMarketsCollapsed. A LaunchedEffect resets these sets whenever that flag changes, and a
 * header tap flips its market's key in the set for the current mode. Headers take their names from
 * the grouped name, or else from the view model's match descriptions matched on marketRefId.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.common.enums.general.SportType
import com.zensazo.etopaz.common.util.StaticDataHolder
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.common.util.utility.MarketStatus
import com.zensazo.etopaz.common.util.utility.formatOutcomeBetslipNameRE
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.more_market.GroupedEventMarketDetailData
import timber.log.Timber

@Composable
fun MarketList(
    groupedEventMarkets: List<GroupedEventMarketDetailData>,
    eventDetails: Event?,
    viewModel: MoreMarketViewModel,
    language: String,
    listState: LazyListState,
    nestedConnection: NestedScrollConnection,
    areAllMarketsCollapsed: Boolean
) {
    val eventDetailsState = viewModel.state.collectAsState()
    val matchDescriptionsData = viewModel.matchDescriptionsData.collectAsState()

    // Only live == true picks the live descriptions, so a null event or a null live flag falls
    // back to preMatch.
    val matchDescriptionDataAsSport = if (eventDetails?.live == true) {
        matchDescriptionsData.value?.live
    } else {
        matchDescriptionsData.value?.preMatch
    }

    // Built with the same formula as key below, so the collapse-all set matches the per-item
    // lookups; for example, two groups with hash "h" give "market_h_0" and "market_h_1". It is
    // recomputed only when a different groupedEventMarkets list is passed in.
    val allMarketKeys = remember(groupedEventMarkets) {
        groupedEventMarkets.mapIndexed { index, grouped ->
            "market_" + grouped.marketDetails.marketHash + "_" + index
        }.toSet()
    }

    // State to track which markets are collapsed in tab mode
    val collapsedMarkets = remember { mutableStateOf(mutableSetOf<String>()) }
    // State to track which markets are expanded in accordion mode
    val expandedMarkets = remember { mutableStateOf(mutableSetOf<String>()) }

    // Reset the per-market collapse state whenever the collapse-all toggle changes
    LaunchedEffect(areAllMarketsCollapsed) {
        // Accordion mode starts with every market closed. expandedMarkets is left alone here: it
        // was emptied when tab mode was last entered, and taps in tab mode only change
        // collapsedMarkets.
        if (areAllMarketsCollapsed) {
            collapsedMarkets.value = allMarketKeys.toMutableSet()
        } else {
            // Tab mode: clear both collapsed and expanded markets
            collapsedMarkets.value = mutableSetOf()
            expandedMarkets.value = mutableSetOf()
        }
    }

    LazyColumn(
        state = listState,
        modifier = Modifier
            .fillMaxWidth()
            .then(
                // Only apply nested scroll for non-MMA sports
                if (eventDetails?.sportTypeId != SportType.MMA.id) {
                    // A null eventDetails gives a null sportTypeId, which is not MMA's id, so the
                    // nested scroll connection is still applied.
                    Modifier.nestedScroll(nestedConnection)
                } else {
                    Modifier
                }
            ),
        contentPadding = PaddingValues(bottom = 120.dp)
    ) {
        groupedEventMarkets.forEachIndexed { index, grouped ->
            val title = grouped.marketDetails?.groupedName?.name(AppSettings.language)
                ?: (matchDescriptionDataAsSport?.markets?.firstOrNull { it?.id == grouped.marketDetails?.marketRefId }?.names?.name(
                    AppSettings.language
                ))

            // The name comes from the grouped name in AppSettings.language, falling back to the
            // description market with the same marketRefId. It is then formatted with the event
            // and the market's specifiers, which become an empty map when absent.
            val mainTitle = formatOutcomeBetslipNameRE(
                eventDetails, title, grouped.marketDetails?.specifiers?.toMap() ?: emptyMap()
            )
            val key = "market_" + grouped.marketDetails?.marketHash + "_" + index

            // Like key, this carries the index, so the header, title and outcome item keys stay
            // unique even when two groups share a marketHash. LazyColumn
            // rejects duplicate item keys.
            val headerKey = "header_" + grouped.marketDetails?.marketHash + "_" + index
            // A group is listed only if at least one outcome group has outcomes and is not
            // DEACTIVATED. A null marketOutcomes makes this null, and the whole group, header
            // included, is skipped.
            val isValid =
                grouped.marketOutcomes?.any { it.marketOutcomes?.isNotEmpty() == true && it.marketDetails?.status != MarketStatus.DEACTIVATED.status }

            if (isValid == true) {
                item(key = headerKey) {
                    // Accordion mode keeps the opened markets, tab mode the closed ones; a tap
                    // flips this market in that set, assigning a new set.
                    val toggledMarkets = if (areAllMarketsCollapsed) expandedMarkets else collapsedMarkets
                    // The comparison covers both modes. In accordion mode (true), a key missing
                    // from expandedMarkets gives false != true, so the market is collapsed. In tab
                    // mode (false), a key present in collapsedMarkets gives true != false, so it
                    // is also collapsed.
                    MarketHeader(
                        modifier = Modifier,
                        marketName = mainTitle,
                        mbn = grouped.marketDetails.mbn,
                        isCollapsed = toggledMarkets.value.contains(key) != areAllMarketsCollapsed,
                        onDropdownClicked = {
                            toggledMarkets.value =
                                toggledMarkets.value.toMutableSet().apply { if (!remove(key)) add(key) }
                        }
                    )
                }

                val shouldShowContent = if (areAllMarketsCollapsed) {
                    // In accordion mode, show only if in expandedMarkets
                    expandedMarkets.value.contains(key)
                } else {
                    // In tab mode, show only if NOT in collapsedMarkets
                    !collapsedMarkets.value.contains(key)
                }

                // This is the negation of the header's isCollapsed, so the header and its content
                // always read the same set.
                if (shouldShowContent) {

                    // A title item is emitted even for an invalid outcome group, but the outcomes
                    // item only for a valid one.
                    grouped.marketOutcomes?.forEachIndexed { internalIndex, marketOutcome ->

                        val isOutcomeValid =
                            marketOutcome.marketOutcomes?.isNotEmpty() == true && marketOutcome.marketDetails?.status != MarketStatus.DEACTIVATED.status

                        // With a null title, no title item is added for this outcome group.
                        marketOutcome.title?.let { title ->
                            if (title == "{specifier}") {
                                Timber.e("title is null : $grouped")
                            }
                            // A "{specifier}" title is resolved from the next outcome's market description
                            val outcomeTitle = if (title == "{specifier}") {
                                // This reads the descriptions from StaticDataHolder rather than
                                // from the view model's collected state.
                                val matchDescription =
                                    if (eventDetails?.live == true) StaticDataHolder.matchDescriptionsData?.live else StaticDataHolder.matchDescriptionsData?.preMatch
                                // Without a next outcome or its market details, use the main grouped.marketDetails
                                val marketDetails = grouped.marketOutcomes.getOrNull(internalIndex + 1)?.marketDetails
                                    ?: grouped.marketDetails
                                // When no description has this marketRefId, market is null and
                                // determineMarketName receives null.
                                val market = matchDescription?.markets?.firstOrNull { it?.id == marketDetails.marketRefId }
                                determineMarketName(marketData = marketDetails, descriptionMarket = market, eventModel = eventDetails)
                            } else {
                                title
                            }
                            // internalIndex keeps several title items within one group distinct.
                            item(key = "title_" + grouped.marketDetails?.marketHash + "_" + index + "_" + internalIndex) {
                                MarketTitle(outcomeTitle)
                            }
                        }

                        if (isOutcomeValid) {
                            // The "outcomes_" prefix keeps these keys from colliding with the
                            // title keys that share the same hash and indices.
                            item(key = "outcomes_" + internalIndex + "_" + grouped.marketDetails?.marketHash + "_" + index) {
                                // MarketListItemContent returns a function that is invoked at once
                                // with this item's LazyItemScope.
                                MarketListItemContent(
                                    marketOutcome,
                                    viewModel,
                                    eventDetailsState,
                                    matchDescriptionsData
                                )(this)
                            }
                        }
                    }
                }
            }
        }
    }
}
