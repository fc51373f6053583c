/*
 * Publishes the stored banner event id to the previous back stack entry's saved state under
 * BET_BANNER_UN_SELECT.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.first

internal class BetSlipFragmentBannerUnselect(private val fragment: BetSlipFragment) {
    suspend operator fun invoke() {
        val handle: SavedStateHandle? =
            fragment.findNavController().previousBackStackEntry?.savedStateHandle
        // With no previous entry, the safe call skips set entirely, so the data store flow is
        // never read.
        handle?.set(
            "BET_BANNER_UN_SELECT",
            fragment.dataStoreManager.bannerEventsId.first()
        )
    }
}
