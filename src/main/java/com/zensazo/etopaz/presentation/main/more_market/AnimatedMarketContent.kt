/*
 * Builds the top part of the more-markets screen in Compose. It shows a tappable banner that opens
 * the watchers sheet and can show the latest watchers message, then the market options row with a
 * collapse-all control, then the grouped market list. An instance is built from the fragment, the
 * current collapsed flag and its setter, screen state, and scroll objects, and is then called like
 * a function. The collapsed flag lives with the caller. This class only reads it and passes the
 * flipped value to the setter, so the options and list change only after the caller recomposes
 * with the new flag.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.util.network.WatchersLastMessageData
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.data.remote.dto.more_market.MoreMarketState

/**
 * The collapsed flag and lastMessage are plain values fixed for the life of an instance, so new
 * values need a new instance. The state and heightDelegate values are State objects read during
 * composition, so their changes recompose this content.
 */
class AnimatedMarketContent(
    val fragment: MoreMarketFragment,
    val areAllMarketCollapsed: Boolean,
    val setAreAllMarketCollapsed: (Boolean) -> Unit,
    val state: State<MoreMarketState>,
    val lazyListState: LazyListState,
    val nestedScrollConnection: NestedScrollConnection,
    val heightDelegate: State<Dp>,
    val lastMessage: WatchersLastMessageData?
) {


    /**
     * Lays out the sections top to bottom in one column. animateContentSize animates the column's
     * height when a child changes size, such as the last-message card appearing or the banner
     * height changing.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        Column(modifier = Modifier.fillMaxWidth().animateContentSize()) {
                                Spacer(modifier = Modifier.height(12.dp))
                                // The banner is a Box, so the background image and the text column
                                // are stacked on top of each other. Because clip comes before
                                // clickable, the click feedback is confined to the rounded
                                // corners. A tap anywhere on the banner opens the watchers sheet
                                // for this event.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 12.dp)
                                        .height(heightDelegate.value)
                                        .clip(RoundedCornerShape(8.dp))
                                        .clickable(onClick = { openWatchers(fragment) })
                                ) {
                                    // This image is declared first, so it is drawn under the text
                                    // column. It fills the banner and is cropped to keep its
                                    // aspect ratio.
                                    Image(
                                        painter = painterResource(id = R.drawable.chat_background),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .height(heightDelegate.value),
                                        contentScale = ContentScale.Crop
                                    )
                                    // This column sits on top of the background image and centers
                                    // its children horizontally: the title row and, when present,
                                    // the last-message card.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 12.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {


                                        // The title row shows a text, an inline icon and a second
                                        // text, spaced 6 dp apart and centered vertically.
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 11.dp, vertical = 9.dp),
                                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            Text(
                                                stringResource(id = R.string.soobet_about_game),
                                                color = Color.White,
                                                fontSize = 14.sp,
                                                fontStyle = FontStyle.Italic,
                                                fontWeight = FontWeight.W600
                                            )
                                            Image(
                                                painter = painterResource(id = R.drawable.ic_soobet_plain),
                                                contentDescription = null
                                            )
                                            Text(
                                                stringResource(id = R.string.soobet_about_game_end),
                                                color = Color.White,
                                                fontSize = 14.sp,
                                                fontStyle = FontStyle.Italic,
                                                fontWeight = FontWeight.W600
                                            )
                                            // This weighted spacer takes all the width the texts
                                            // leave over, which pushes the trailing icon to the
                                            // right edge of the row.
                                            Spacer(modifier = Modifier.weight(1f))
                                            // Color.Unspecified turns off tinting, so the drawable
                                            // keeps its own colors instead of taking the current
                                            // content color.
                                            Icon(
                                                painter = painterResource(id = R.drawable.ic_soobet_icon),
                                                contentDescription = null,
                                                tint = Color.Unspecified
                                            )
                                        }
                                        // --- Status banner ---
                                        AnimatedVisibility(
                                            visible = lastMessage != null
                                        ) {
                                            // The content can still compose while visibility is
                                            // false during the exit animation. In that case the
                                            // message is null and nothing is drawn. This guard
                                            // also lets lastMessage be smart-cast to non-null on
                                            // the next call.
                                            if (lastMessage == null) return@AnimatedVisibility

                                            // The last message of the event's watchers room.
                                            with(LastMessageCard(lastMessage)) { Content() }
                                        }
                                    }
                                }
                                // The spacers give 12 dp above the banner, 12 dp between the
                                // banner and the options, and 8 dp before the list.
                                Spacer(modifier = Modifier.height(12.dp))
                                // The collapse control reads the flag captured when this instance
                                // was built. Its click passes that flag to
                                // toggleAllMarketsCollapsed, which asks the caller for the
                                // opposite value.
                                MarketOptions(
                                    modifier = Modifier.fillMaxWidth(),
                                    viewModel = fragment.viewModel,
                                    areAllMarketsCollapsed = areAllMarketCollapsed,
                                    onClickCollapse = {
                                        toggleAllMarketsCollapsed(
                                            setAreAllMarketCollapsed,
                                            areAllMarketCollapsed
                                        )
                                    }
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                                // Reading state.value here subscribes this composition to
                                // screen-state changes, so new markets or event details recompose
                                // the list. If AppSettings.language is null, the language falls
                                // back to "aze".
                                MarketList(
                                    groupedEventMarkets = state.value.groupedEventMarkets,
                                    eventDetails = state.value.eventDetails,
                                    viewModel = fragment.viewModel,
                                    language = "${AppSettings.language ?: "aze"}",
                                    listState = lazyListState,
                                    nestedConnection = nestedScrollConnection,
                                    areAllMarketsCollapsed = areAllMarketCollapsed
                                )
                            }
    }

    /**
     * Both helpers use only their arguments and no instance fields, so they can be called without
     * building this content.
     */
    companion object {
        /**
         * Navigates to the watchers bottom sheet using the global action. It passes the event id
         * from the fragment's navigation arguments, so the sheet opens for the event this screen
         * shows.
         */
        fun openWatchers(fragment: MoreMarketFragment) {
            fragment.safeNavigate(
                MoreMarketFragmentDirections.Companion.actionGlobalWatchersBottomSheetFragment(
                    fragment.args.eventId
                )
            )
        }

        fun toggleAllMarketsCollapsed(
            setAreAllMarketCollapsed: (Boolean) -> Unit,
            areAllMarketCollapsed: Boolean
        ) {
            // Sends the negation of the value it was given. For example, false leads to
            // setAreAllMarketCollapsed(true). The input is the value captured at composition, so
            // two taps before a recomposition both send the same value.
            setAreAllMarketCollapsed(!areAllMarketCollapsed)
        }
    }
}
