/*
 * Navigates from the bet slip to the more-markets screen, passing event and sport ids through
 * generated directions.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.navigation.fragment.findNavController

internal class BetSlipFragmentOpenMoreMarkets(
    private val fragment: BetSlipFragment,
    private val eventId: String,
    private val sportId: String,
) {
    operator fun invoke() {
        fragment.findNavController()
            .navigate(BetSlipFragmentDirections.actionBetSlipFragmentToMoreMarketFragment(eventId, sportId))
    }
}
