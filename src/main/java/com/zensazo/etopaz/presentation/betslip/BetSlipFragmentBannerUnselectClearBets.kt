/*
 * Publishes the banner event id to the previous back stack entry, then removes all bets through
 * the view model.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.first

internal class BetSlipFragmentBannerUnselectClearBets(private val fragment: BetSlipFragment) {
    suspend operator fun invoke() {
        fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "BET_BANNER_UN_SELECT",
            fragment.dataStoreManager.bannerEventsId.first()
        )
        // Deletion happens after the id is written, and runs even when there is no previous entry.
        fragment.betSlipViewModel.deleteAllBets()
    }
}
