/*
 * snapshotFlow turns the list's first visible index into a flow. DraggableOnScrollCollector then
 * disables sheet dragging once that index exceeds 0.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

suspend fun observeFirstVisibleItem(
    lazyListState: LazyListState,
    fragment: BetSlipFragment
) = snapshotFlow {
    lazyListState.firstVisibleItemIndex
}

    .collect(DraggableOnScrollCollector(fragment))
