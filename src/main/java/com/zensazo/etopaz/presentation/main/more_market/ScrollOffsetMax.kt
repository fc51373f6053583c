/*
 * Sets the maximum scroll offset for the selected tab: 320 for match and head-to-head, 420 for
 * info.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.compose.runtime.MutableFloatState

internal fun updateScrollOffsetMax(
    selectedTab: BetRadarTab,
    scrollOffsetDelegate: MutableFloatState
) {
    val newMax = when (selectedTab) {
        BetRadarTab.MATCH, BetRadarTab.HEAD_TO_HEAD -> 320f
        BetRadarTab.INFO -> 420f
    }
    scrollOffsetDelegate.floatValue = newMax
}
