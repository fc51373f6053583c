package com.zensazo.etopaz.presentation.main.more_market

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Moves the header offset between minScroll and maxScroll before the market list scrolls:
 * scrolling up closes the header first, scrolling down opens it once the list is at its top.
 */
class MoreMarketNestedScrollConnection(
    private val minScroll: Float,
    private val maxScroll: Float,
    private val listState: LazyListState,
    private val scrollOffsetState: MutableFloatState
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val listAtTop =
            listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
        if (available.y > 0 && !listAtTop) return Offset.Zero
        val old = scrollOffsetState.floatValue
        val new = (old + available.y).coerceIn(minScroll, maxScroll)
        scrollOffsetState.floatValue = new
        // The part of the drag the header took; the list gets the rest.
        return Offset(0f, new - old)
    }
}
