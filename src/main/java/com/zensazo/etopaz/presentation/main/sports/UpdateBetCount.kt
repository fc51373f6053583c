/*
 * Shows the bet count as plain text in the bet-count text view.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.databinding.FragmentSportsBinding

fun updateBetCount(binding: FragmentSportsBinding,count: Int) {
    binding.textViewBetCount.text = "$count"
}
