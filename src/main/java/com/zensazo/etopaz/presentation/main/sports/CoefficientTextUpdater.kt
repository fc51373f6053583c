/*
 * Shows a coefficient on the sports screen's coefficient text view, formatted to two decimals.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.common.util.utility.formatToTwoDecimalPlaces
import com.zensazo.etopaz.databinding.FragmentSportsBinding

class CoefficientTextUpdater(
    private val binding: FragmentSportsBinding
) : (Double) -> Unit {

    override fun invoke(value: Double) {
        // A value of exactly 1.0 is shown as 0.00 rather than 1.00.
        binding.textViewCoefficient.text =
            if (value == 1.0) "0.00" else formatToTwoDecimalPlaces(value)
    }
}
