/*
 * Writes each emitted coefficient to the home screen as text; exactly 1.0 shows as "0.00", and
 * other values go through formatToTwoDecimalPlaces.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.common.util.utility.formatToTwoDecimalPlaces
import com.zensazo.etopaz.databinding.FragmentHomeBinding

class CoefficientTextCollector(private val binding: FragmentHomeBinding) : suspend (Double) -> Unit {
    override suspend fun invoke(value: Double) {
        binding.textViewCoefficient.text =
            if (value == 1.0) "0.00" else value.formatToTwoDecimalPlaces()
    }
}
