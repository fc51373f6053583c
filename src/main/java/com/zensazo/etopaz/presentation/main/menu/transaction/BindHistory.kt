/*
 * Builds the transaction history screen. It loads payment and provider types concurrently, then
 * creates the paging adapter from them and the status and provider enums. It attaches the adapter
 * and a themed divider to the list, then starts loading and wires up observers and click listeners
 * using the same loaded lists.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.enums.transaction.PaymentStatus
import com.zensazo.etopaz.common.extension.getThemedColor
import com.zensazo.etopaz.common.util.utility.recycler_view.ItemDivider
import com.zensazo.etopaz.databinding.FragmentTransactionHistoryBinding
import com.zensazo.etopaz.presentation.main.menu.transaction.pagination.TransactionPagingAdapter
import com.zensazo.etopaz.presentation.util.enums.Providers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.bindHistory(
    fragment: HistoryFragment,
    binding: FragmentTransactionHistoryBinding
) {
    val paymentTypesDeferred = async { loadPaymentTypes(fragment.dataStoreManager) }
    val providerTypesDeferred = async { loadProviderTypes(fragment.dataStoreManager) }
    // Results come back in argument order, so index 0 holds payment types and index 1 holds
    // provider types; reordering the async calls would swap them.
    val typesData = awaitAll(paymentTypesDeferred, providerTypesDeferred)
    val paymentTypesList = typesData[0]
    val providerTypes = typesData[1]
    fragment.pagingAdapter = TransactionPagingAdapter(
        providerTypes,
        paymentTypesList, PaymentStatus.values().toList(), Providers.values().toList()
    )
    binding.recyclerViewTransactions.adapter = fragment.pagingAdapter
    binding.recyclerViewTransactions.addItemDecoration(
        ItemDivider(
            fragment.requireContext(),
            dividerColor = fragment.requireContext().getThemedColor(R.attr.colorNeutral50AndNeutral900)
        )
    )
    // with(fragment) makes the fragment the receiver for this call, and pagination UI state is set
    // up before the history load starts.
    with(fragment) { binding.configureUIStateForPagination(fragment.pagingAdapter) }
    fragment.getTransactionHistory()
    fragment.observe(binding, providerTypes, paymentTypesList)
    fragment.setClickListeners(binding, providerTypes, paymentTypesList)
}
