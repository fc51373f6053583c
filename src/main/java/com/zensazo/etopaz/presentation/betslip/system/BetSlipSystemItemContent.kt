/*
 * Draws one row of a system bet slip inside a lazy list: the caller builds the class once with the
 * items and callbacks, then calls it for each index with that item's LazyItemScope. Each call
 * reads the item at the index, works out whether it is locked, draws BetSlipSystemItem and, if
 * locked, lays a translucent overlay with a lock icon on top. An 8dp gap follows every row.
 */
package com.zensazo.etopaz.presentation.betslip.system

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.MarketStatus
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.presentation.betslip.system.components.BetSlipSystemItem

@OptIn(ExperimentalFoundationApi::class)
internal class BetSlipSystemItemContent(
    private val items: List<BetSlipItem>,
    private val isClosedState: MutableState<Boolean>,
    private val onBancoClicked: (item: BetSlipItem, add: Boolean) -> Unit,
    private val onSystemCloseClick: (item: BetSlipItem) -> Unit,
) {
    // One system bet slip row; a lock overlay covers it while its market can't be bet on.
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
            // The index must lie within items, or the list lookup throws
            // IndexOutOfBoundsException.
            val betSlipItem = items[index]
            // The flag is recomputed only when one of these five fields changes. Nullable flags
            // are checked with == true, so null counts as open. For example, closed = null, frozen
            // = false and a SUSPENDED market status still lock the row, and so does an odd of
            // exactly 0.0.
            val isClosed = remember(betSlipItem.closed, betSlipItem.frozen, betSlipItem.outcomeFreeze, betSlipItem.marketStatus, betSlipItem.odd) {
                betSlipItem.outcomeFreeze == true ||
                        betSlipItem.closed == true ||
                        betSlipItem.frozen == true ||
                        betSlipItem.marketStatus in listOf(
                    MarketStatus.DEACTIVATED.status,
                    MarketStatus.CANCELLED.status,
                    MarketStatus.SUSPENDED.status
                ) || betSlipItem.odd == 0.0
            }
            // The row goes in a Box so the overlay can take the row's measured size through
            // matchParentSize.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(), contentAlignment = Alignment.TopStart

            ) {

                // Close clicks are tied to this row's item, while banco clicks are passed through
                // unchanged.
                BetSlipSystemItem(
                    onCloseClick = { onSystemCloseClick(betSlipItem) },
                    betItem = betSlipItem,
                    onBancoClick = onBancoClicked,
                    modifier = with(itemScope) {
                        Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .background(themedColor(R.attr.colorNeutral1AndNeutral950))
                            .animateItem()
                    }
                )

                if (isClosed) {
                    // matchParentSize covers the row without making the Box any bigger. The same
                    // 6dp clip makes the overlay's corners match the row's.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .clip(RoundedCornerShape(6.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.White.copy(alpha = 0.4f))
                        )

                        Icon(
                            painter = painterResource(id = R.drawable.ic_lock),
                            contentDescription = "Locked",
                            modifier = Modifier
                                .size(42.dp),
                            tint = Color.Black
                        )
                    }
                }


            }
            // The spacer sits outside the Box, so the gap is never covered by the overlay.
            Spacer(modifier = Modifier.height(8.dp))

    }
}
