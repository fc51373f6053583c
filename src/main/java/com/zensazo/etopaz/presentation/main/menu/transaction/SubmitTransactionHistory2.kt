package com.zensazo.etopaz.presentation.main.menu.transaction

import androidx.paging.PagingData

suspend fun HistoryFragment.submitTransactionHistory2(pagingData: PagingData<TransactionHistory2>) {
    // Suspends until this paging data is replaced or invalidated, so launch it in its own
    // coroutine.
    pagingAdapter.submitData(pagingData)
}
