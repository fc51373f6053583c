/*
 * Shows the given integer as plain text in the bet count view.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.databinding.FragmentLiveBinding

class BetCountUpdater(private val binding: FragmentLiveBinding) {
    fun update(value: Int) {
        binding.textViewBetCount.text = value.toString()
    }
}
