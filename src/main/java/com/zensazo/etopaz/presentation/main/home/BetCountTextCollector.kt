/*
 * Shows each emitted bet count as plain text in the home screen's bet count view.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.databinding.FragmentHomeBinding

class BetCountTextCollector(private val binding: FragmentHomeBinding) : suspend (Int) -> Unit {
    override suspend fun invoke(value: Int) {
        binding.textViewBetCount.text = value.toString()
    }
}
