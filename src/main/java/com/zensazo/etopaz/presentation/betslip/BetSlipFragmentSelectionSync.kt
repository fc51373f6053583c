/*
 * Converts the bet list into widget selection items, asks the live view model to fetch selections
 * for them, then after a pause scrolls the list to its first item.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.foundation.lazy.LazyListState
import com.zensazo.etopaz.data.remote.dto.feed.widget.GetBetSlipSelectionsForWidgetsBody
import com.zensazo.etopaz.presentation.main.sports.ClickData
import kotlinx.coroutines.delay

internal class BetSlipFragmentSelectionSync(
    private val fragment: BetSlipFragment,
    private val betList: List<ClickData>,
    private val lazyListState: LazyListState,
) {
    suspend operator fun invoke() {
        val items = betList.map {
            // Missing event or outcome ids become empty strings, while market id and specifier
            // fields stay null when absent.
            GetBetSlipSelectionsForWidgetsBody.WidgetBetItem(
                it.externalEvent?.id ?: "",
                it.externalMarket?.id,
                it.externalOutcome?.id ?: "",
                it.externalMarket?.specifier?.displayedValue,
                it.externalMarket?.specifier?.value,
            )
        }

        fragment.liveViewModel.getBetSlipSelectionForWidget(items)
        // Waits 500 ms before scrolling; animateScrollToItem then suspends until the animation
        // ends or is cancelled.
        delay(500)
        lazyListState.animateScrollToItem(0)
    }
}
