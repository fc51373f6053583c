/*
 * Shows the combined coefficient, with 1.0 displayed as "0.00", then hides the bet group when the
 * bet slip's first emitted item list is empty.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.core.view.isGone
import com.zensazo.etopaz.common.util.utility.formatToTwoDecimalPlaces
import com.zensazo.etopaz.databinding.FragmentMoreMarketBinding
import kotlinx.coroutines.flow.first

internal suspend fun MoreMarketFragment.refreshBetSlipState(
    binding: FragmentMoreMarketBinding,
    coefficient: Double
) {
    binding.textViewCoefficient.text = if (coefficient == 1.0) {
        "0.00"
    } else {
        coefficient.formatToTwoDecimalPlaces()
    }

    // first() suspends until the flow emits.
    val betSlipItems = viewModel.betSlipHandler.betSlipItemsFlow.first()
    binding.myBetsGroup.isGone = betSlipItems.isEmpty()
}
