/*
 * Draws one row of a combo bet slip in a lazy list, taking the item at the given index from a
 * fixed list. The row's lock state is worked out from the item's fields and remembered until any
 * of them changes. When the row is locked, a dimmed overlay with a lock icon is stacked over it.
 * Tapping the row's close control passes the item to the caller's callback.
 */
package com.zensazo.etopaz.presentation.betslip.combo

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
import com.zensazo.etopaz.presentation.betslip.combo.components.BetSlipComboItem

/**
 * Renders one combo bet slip row by index. The row works out its own lock and leaves isClosed, the
 * state shared with the caller, as it is.
 */
class BetSlipComboItemContent(
    private val items: List<BetSlipItem>,
    private val isClosed: MutableState<Boolean>,
    private val onComboCloseClick: (BetSlipItem) -> Unit
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // items[index] throws for an index outside the list, so the caller must pass only indices
        // within items.
        val item = items[index]

        val closed = item.closed
        val frozen = item.frozen
        val suspended = item.outcomeFreeze
        val marketStatus = item.marketStatus
        val itemOdds = item.odd
        // The item is locked when it is frozen, closed, its market is inactive or it has no odds
        val locked = remember(closed, frozen, suspended, marketStatus, itemOdds) {
            // Each nullable flag is compared with == true, so null counts as not locked;
            // outcomeFreeze locks the row as well. For example, an item with all flags false and
            // odd 0.0 is still locked.
            suspended == true || closed == true || frozen == true || listOf(
                MarketStatus.DEACTIVATED.status,
                MarketStatus.CANCELLED.status,
                MarketStatus.SUSPENDED.status
            ).contains(marketStatus) || itemOdds == 0.0
        }

        // The Box stacks the row and the optional overlay from the same top-left corner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {

            // animateItem needs the LazyItemScope receiver and animates this row's placement
            // within the list.
            BetSlipComboItem(
                betItem = item,
                onCloseClick = { onComboCloseClick(item) },
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(themedColor(R.attr.colorNeutral1AndNeutral950))
                    .padding(vertical = 8.dp)
                    .animateItem(),
            )

            if (locked) {
                // matchParentSize makes the overlay as big as the Box, which wraps the row, so it
                // covers the row without changing the row's size. The same 6.dp clip keeps its
                // corners in line with the row's.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(6.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // White at 40% alpha dims the row beneath the lock icon.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(0xFFFFFFFF).copy(alpha = 0.4f))
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_lock),
                        contentDescription = "Locked",
                        modifier = Modifier.size(42.dp),
                        tint = Color.Black
                    )
                }
            }
        }
        // The spacer sits outside the Box, so every row gets an 8.dp gap below it, locked or not.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
