/*
 * Keeps the date filter button label in step with a flow of time ranges, collecting only while the
 * fragment's view lifecycle is at least STARTED.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import androidx.lifecycle.flowWithLifecycle

import com.zensazo.etopaz.common.base.BaseFragment
import com.zensazo.etopaz.common.enums.general.TimeType
import com.zensazo.etopaz.databinding.FragmentTransactionHistoryBinding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends until the flow ends or the caller is cancelled; collectLatest cancels an unfinished
 * update when a newer value arrives.
 */
suspend fun collectDateFilter(
    flow: Flow<TimeType>,
    fragment: BaseFragment<*>,
    historyFragment: HistoryFragment,
    binding: FragmentTransactionHistoryBinding
) = flow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
    .collectLatest { applyDateFilterText(binding, historyFragment, it) }
