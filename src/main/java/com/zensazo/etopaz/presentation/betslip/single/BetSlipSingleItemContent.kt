/*
 * Draws one entry of a single-bet lazy list by taking the item at the given index and handing it,
 * with the stake, amount and close callbacks held from the constructor, to BetSlipSingleItem.
 * invoke takes a LazyItemScope and an index. A closed flag is derived from the item's freeze,
 * close, market-status and odd fields. When that flag is true, a translucent layer with a lock
 * icon is stacked over the item. Each row ends with a fixed gap.
 */
package com.zensazo.etopaz.presentation.betslip.single

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.zensazo.etopaz.presentation.betslip.single.components.BetSlipSingleItem

/**
 * Renders one row of the single-bet list per lazy index. Every row computes its own
 * closed state, so each lock overlay follows its own item.
 */
internal class BetSlipSingleItemContent(
    private val items: List<BetSlipItem>,
    private val isClosedDelegate: MutableState<Boolean>,
    private val onSingleCloseClick: (singleBetItem: BetSlipItem) -> Unit,
    private val onBetItemStakeMinusClick: (singleBetItem: BetSlipItem) -> Unit,
    private val onBetItemStakePlusClick: (singleBetItem: BetSlipItem) -> Unit,
    private val onBetItemMaxStakeClick: (singleBetItem: BetSlipItem) -> Unit,
    private val onBetItemAmountChange: (singleBetItem: BetSlipItem, amount: Double) -> Unit,
    private val onPlus: (singleBetItem: BetSlipItem, value: Double) -> Unit

) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or the list access throws IndexOutOfBoundsException.
        val singleBetItem = items[index]
        // The value is cached and recomputed only when one of the five keyed fields changes, so
        // recompositions for other reasons reuse the last result.
        val isClosed =
            remember(
                singleBetItem.closed,
                singleBetItem.outcomeFreeze,
                singleBetItem.frozen,
                singleBetItem.marketStatus,
                singleBetItem.odd
            ) {
                // The nullable flags count only when exactly true, so null leaves the item open.
                // Any single match closes it: for example, marketStatus equal to
                // MarketStatus.SUSPENDED.status, or an odd of 0.0, gives true even when every flag
                // is false or null.
                singleBetItem.outcomeFreeze == true
                        || singleBetItem.closed == true || singleBetItem.frozen == true || listOf(
                    MarketStatus.DEACTIVATED.status,
                    MarketStatus.CANCELLED.status,
                    MarketStatus.SUSPENDED.status
                ).contains(singleBetItem.marketStatus) || singleBetItem.odd == 0.0
            }
        // Stacks the item and, when closed, the overlay. Because the overlay uses matchParentSize,
        // it takes the item's measured size without changing the Box's own size.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The close wrapper is remembered with onSingleCloseClick as its key, so it keeps the
            // same lambda instance across recompositions until that callback changes. onPlus
            // ignores its first argument and forwards this row's singleBetItem together with the
            // value.
            BetSlipSingleItem(
                onCloseClick = remember(onSingleCloseClick) {
                    { item: BetSlipItem -> onSingleCloseClick(item) }
                },
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(themedColor(R.attr.colorNeutral1AndNeutral950))
                    .padding(vertical = 8.dp),
                betItem = singleBetItem,
                isClosed = isClosed,
                onBetItemStakeMinusClick = onBetItemStakeMinusClick,
                onBetItemStakePlusClick = onBetItemStakePlusClick,
                onBetItemMaxStakeClick = onBetItemMaxStakeClick,
                onAmountChange = onBetItemAmountChange,
                onPlus = { _, value -> onPlus(singleBetItem, value) }
            )
            if (isClosed) {
                // Dims the item and shows a lock over it while it cannot be bet on
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(6.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // This layer is drawn first, so the translucent white sits beneath the lock
                    // icon that follows and lets the item show through faintly.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White.copy(alpha = 0.4f))
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_lock),
                        contentDescription = "Locked",
                        modifier = Modifier.size(42.dp),
                        tint = Color.Black
                    )
                }
            }
        }
        // The spacer sits outside the Box, so the 8 dp gap between rows is never covered by the
        // lock overlay.
        Spacer(modifier = Modifier.height(height = 8.dp))
    }

}
