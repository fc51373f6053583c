/*
 * Paging source that loads deposit or withdraw history in pages of 20 from MenuServices. The
 * filters are fixed when the source is constructed, so changing a filter needs a new source. The
 * key is a zero-based page index, and the server offset is derived from it.
 */
package com.zensazo.etopaz.presentation.main.menu.transaction.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zensazo.etopaz.common.enums.transaction.TransactionType
import com.zensazo.etopaz.data.remote.api.menu.MenuServices
import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.menu.bank.OrderHistoryResponse

class TransactionPagingSource(
    private val api: MenuServices,
    private val transactionType: TransactionType,
    private val startDate: Long?,
    private val endDate: Long?,
    private val amount: Double?,
    private val method: Int?,
    private val provider: Int?,
    private val status: Int?,
) : PagingSource<Int, OrderHistoryResponse>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrderHistoryResponse> {
        try {
            // The first load has no key and starts at page 0.
            val currentPosition = params.key ?: 0
            // The offset is the page index times the page size, so key 3 requests offset 60 with
            // limit 20.
            val response =
                if (transactionType == TransactionType.DEPOSIT) api.getDepositHistory(
                    amount = amount,
                    endDate = endDate,
                    limit = 20,
                    method = method,
                    offset = currentPosition * 20,
                    provider = provider,
                    startDate = startDate,
                    status = status
                )
                else api.getWithdrawHistory(
                    offset = currentPosition * 20,
                    startDate = startDate,
                    endDate = endDate,
                    provider = provider,
                    amount = amount,
                    method = method,
                    status = status,
                    limit = 20
                )

            // A non-successful HTTP response becomes an error result carrying the status code
            // instead of a page.
            if (!response.isSuccessful) {
                return LoadResult.Error(Exception("HTTP ${response.code()}"))
            }
            val body = response.body()

            // prevKey is null on page 0, so loading stops upward there. nextKey is null only when
            // the body holds an empty item list. A null body or null items yields empty data while
            // nextKey still points to the following page.
            return LoadResult.Page(
                data = body?.items ?: listOf(),
                prevKey = if (currentPosition == 0) null else currentPosition - 1,
                nextKey = if (response.body()?.items?.isEmpty() == true) null else currentPosition + 1
            )

        } catch (e: Exception) {
            // Any exception, including network failures, is turned into an error result rather
            // than thrown to the pager.
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }

    /**
     * Reloads the page nearest the anchor: that page's prevKey plus one, or its nextKey minus one,
     * gives its own index, so a page with prevKey 2 is refreshed as page 3.
     */
    override fun getRefreshKey(state: PagingState<Int, OrderHistoryResponse>): Int? {
        return state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

}
