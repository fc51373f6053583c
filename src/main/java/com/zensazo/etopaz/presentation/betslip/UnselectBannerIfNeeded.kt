/*
 * Waits 1.5 s, then asks the open-bets view model for its history flow and refreshes the paged
 * open-bets list.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.navigation.fragment.findNavController

import com.zensazo.etopaz.data.local.entity.BetSlipItem

import kotlinx.coroutines.flow.first

/**
 * Reads the current value of bannerEventsId once. If the bet item's eventId matches any element,
 * it tells the previous back-stack screen to unselect that banner.
 */
suspend inline fun unselectBannerIfNeeded(fragment: BetSlipFragment, betItem: BetSlipItem) {
    val bannerEventId = fragment.dataStoreManager.bannerEventsId.first()

    // Null and empty values skip the scan entirely.
    if (!bannerEventId.isNullOrEmpty() && bannerEventId.any { it == betItem.eventId }) {
        // The safe calls make this a no-op when there is no previous back-stack entry.
        fragment
            .findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("BET_BANNER_UN_SELECT", listOf(betItem.eventId))
    }
}
