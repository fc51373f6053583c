package com.zensazo.etopaz.presentation.main.menu.transaction

import androidx.paging.PagingData

suspend fun HistoryFragment.submitTransactionHistory1(pagingData: PagingData<TransactionHistory1>) {
    // Suspends until this paging data is replaced or invalidated, so launch it in its own
    // coroutine.
    pagingAdapter.submitData(pagingData)
}
