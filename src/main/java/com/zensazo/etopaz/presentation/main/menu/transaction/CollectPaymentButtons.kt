/*
 * Updates the payment status button from a flow of selected ids, matching each id against the
 * given payment options while the view lifecycle is at least started.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import androidx.lifecycle.flowWithLifecycle
import com.zensazo.etopaz.data.remote.dto.static_data.StaticDto
import com.zensazo.etopaz.databinding.FragmentTransactionHistoryBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun HistoryFragment.collectPaymentButtons(
    flow: Flow<Int?>,
    binding: FragmentTransactionHistoryBinding,
    paymentOptions: List<StaticDto>
) {
    flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .collectLatest {
            // Null ids are passed through unchanged, and handleStatusButtonTextAndIcon decides how
            // they are shown.
            binding.handleStatusButtonTextAndIcon(
                paymentOptions,
                it
            )
        }
}
