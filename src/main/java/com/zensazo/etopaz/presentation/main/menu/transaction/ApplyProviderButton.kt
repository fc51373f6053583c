/*
 * Passes the provider options and the selected index, which may be null, to the binding extension
 * that sets the provider button.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import com.zensazo.etopaz.data.remote.dto.static_data.StaticDto
import com.zensazo.etopaz.databinding.FragmentTransactionHistoryBinding

fun applyProviderButton(
    binding: FragmentTransactionHistoryBinding,
    providerOptions: List<StaticDto>,
    providerIndex: Int?,
) = binding.handleProviderButtonTextAndIcon(providerOptions, providerIndex)
