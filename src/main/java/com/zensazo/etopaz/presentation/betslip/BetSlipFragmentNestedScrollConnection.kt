/*
 * Nested scroll hook for a lazy list: children get all scroll first, and leftover downward scroll
 * is swallowed once the list sits at its top.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

internal class BetSlipFragmentNestedScrollConnection(private val lazyListState: LazyListState) : NestedScrollConnection {
    /**
     * Returning zero consumes nothing before the child, so the list always scrolls first.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }

    // Consumes the leftover downward scroll once the list is at its very top.
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Both checks must hold; index 0 with offset 12 still counts as scrolled, so nothing is
        // consumed.
        return if (lazyListState.firstVisibleItemIndex == 0 &&
            lazyListState.firstVisibleItemScrollOffset == 0 &&
            available.y > 0
        ) {
            available
        } else {
            Offset.Zero
        }
    }
}
