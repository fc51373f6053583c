/*
 * Writes the given coefficient to its text view as a two-decimal string.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.common.util.utility.formatToTwoDecimalPlaces
import com.zensazo.etopaz.databinding.FragmentLiveBinding

class CoefficientUpdater(private val binding: FragmentLiveBinding) {
    fun update(value: Double) {
        // Exactly 1.0 is shown as 0.00; every other value goes through the two-decimal formatter.
        binding.textViewCoefficient.text = if (value == 1.0) "0.00" else formatToTwoDecimalPlaces(value)
    }
}
