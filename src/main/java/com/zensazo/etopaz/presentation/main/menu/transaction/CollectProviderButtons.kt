/*
 * Works like the payment status collector but for the provider button: each emitted provider id,
 * possibly null, is shown against the provider options while the view lifecycle is at least
 * started.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import androidx.lifecycle.flowWithLifecycle
import com.zensazo.etopaz.data.remote.dto.static_data.StaticDto
import com.zensazo.etopaz.databinding.FragmentTransactionHistoryBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun HistoryFragment.collectProviderButtons(
    flow: Flow<Int?>,
    binding: FragmentTransactionHistoryBinding,
    providerOptions: List<StaticDto>
) {
    // Collection pauses when the view drops below started and resumes when it starts again.
    flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .collectLatest {
            binding.handleProviderButtonTextAndIcon(
                providerOptions,
                it
            )
        }
}
