/*
 * Collects the bet slip coefficient into the more-market screen's text, rounded to two places.
 */
package com.zensazo.etopaz.presentation.main.more_market

import android.view.View
import com.zensazo.etopaz.common.util.utility.roundTo
import com.zensazo.etopaz.databinding.FragmentMoreMarketBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

private suspend fun MoreMarketFragment.collectCoefficient(binding: FragmentMoreMarketBinding) {
    viewModel.betSlipHandler.coefficient.collectLatest {
        binding.textViewCoefficient.text = roundTo(it, 2).toString()
        // Reads the current item list once per emission, so the group hides only while the slip is
        // empty.
        binding.myBetsGroup.visibility =
            if (viewModel.betSlipHandler.betSlipItemsFlow.first().isEmpty()) View.GONE else View.VISIBLE

    }
}
