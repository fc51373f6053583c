/*
 * Writes the bet count as plain text into the binding's counter view.
 */
package com.zensazo.etopaz.presentation.main.more_market

import com.zensazo.etopaz.databinding.FragmentMoreMarketBinding

internal suspend fun FragmentMoreMarketBinding.updateBetCount(betCount: Int) {
    textViewBetCount.text = betCount.toString()
}
