/*
 * Relabels the date filter button with each emitted time type's text, collecting only while the
 * view lifecycle is at least started.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import androidx.lifecycle.flowWithLifecycle
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.databinding.FragmentTransactionHistoryBinding
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper.setButtonTextEnabledColor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun HistoryFragment.collectDateFilter(
    flow: Flow<TimeType>,
    binding: FragmentTransactionHistoryBinding,
) {
    // Suspends until the flow completes or is cancelled, so run it in its own coroutine.
    flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .collectLatest {
            setButtonTextEnabledColor(
                binding.buttonDateFilter, getString(it.text)
            )
        }
}
