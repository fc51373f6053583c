/*
 * Hands pages of deposit order history to the fragment's paging adapter, replacing whatever list
 * it showed.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction

import androidx.paging.PagingData
import com.zensazo.etopaz.data.remote.dto.menu.bank.OrderHistoryResponse

suspend fun HistoryFragment.submitDepositHistory(pagingData: PagingData<OrderHistoryResponse>) {
    pagingAdapter.submitData(pagingData)
}
