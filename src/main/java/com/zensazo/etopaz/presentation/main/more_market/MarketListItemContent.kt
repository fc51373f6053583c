/*
 * Renders one grouped market as a lazy-list row: a full-width themed background box holding a
 * column with the sorted outcomes drawn by LazyBetItems, padded by spacers above and below. The
 * spacer heights depend on whether the group has a title. The event details and match descriptions
 * State values are read inside invoke, so a change to either recomposes this row.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MatchDescriptionsResponse
import com.zensazo.etopaz.data.remote.dto.more_market.MoreMarketState
import com.zensazo.etopaz.data.remote.dto.more_market.SingleGroupedEventMarketDetailData

/**
 * Holds everything one row needs so the instance can be passed as the item content lambda; the
 * LazyItemScope argument is not used.
 */
internal class MarketListItemContent(
    private val singleGroupedMarket: SingleGroupedEventMarketDetailData,
    private val viewModel: MoreMarketViewModel,
    private val eventDetailsState: State<MoreMarketState>,
    private val matchDescriptionsData: State<MatchDescriptionsResponse?>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Sorting runs on every recomposition; when marketOutcomes is null, list is null and the
        // bet items are skipped, leaving only the spacers.
        val list =
            singleGroupedMarket.marketOutcomes?.sortedWith(MarketOutcomeSortComparator())

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    themedColor(R.attr.colorNeutral25AndNeutral975)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Top spacing is smaller when the market group has a title
                if (singleGroupedMarket.title == null) {
                    Spacer(modifier = Modifier.height(8.dp))
                } else {
                    Spacer(modifier = Modifier.height(4.dp))
                }

                // Bet items
                list?.let {
                    LazyBetItems(
                        outcomes = it,
                        singleGroupedMarket = singleGroupedMarket,
                        eventDetails = eventDetailsState.value.eventDetails,
                        matchDescriptionsData = matchDescriptionsData.value,
                        viewModel = viewModel
                    )
                }

                // Bottom spacing is 6.dp without a title and 4.dp with one, so an untitled group
                // gets 8 + 6 = 14.dp of vertical padding and a titled group 4 + 4 = 8.dp.
                if (singleGroupedMarket.title == null) {
                    Spacer(modifier = Modifier.height(6.dp))
                } else {
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
        }
    }
}
