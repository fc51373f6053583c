/*
 * Keeps the provider button in step with a flow of selected indexes, collecting only while the
 * fragment's view lifecycle is at least STARTED.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import androidx.lifecycle.flowWithLifecycle

import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.data.remote.dto.static_data.StaticDto
import com.zensazo.etopaz.databinding.FragmentTransactionHistoryBinding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends until the flow ends or the caller is cancelled; collectLatest cancels an unfinished
 * update when a newer index arrives.
 */
suspend fun collectProviderButton(
    flow: Flow<Int?>,
    fragment: BaseFragment<*>,
    binding: FragmentTransactionHistoryBinding,
    providerOptions: List<StaticDto>,
) = flow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
    .collectLatest { applyProviderButton(binding, providerOptions, it) }
