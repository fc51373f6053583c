/*
 * Sets the date filter button's label to the string resource of the given time range, through the
 * shared helper for enabled button text color.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.databinding.FragmentTransactionHistoryBinding
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.setButtonTextEnabledColor

fun applyDateFilterText(
    binding: FragmentTransactionHistoryBinding,
    fragment: HistoryFragment,
    state: TimeType
) = setButtonTextEnabledColor(binding.buttonDateFilter, fragment.getString(state.text))
