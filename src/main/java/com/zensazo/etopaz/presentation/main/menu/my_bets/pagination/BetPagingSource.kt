/*
 * Fetches bet-history tickets from MenuServices.getBetHistory, one page per load, with filters
 * that stay fixed for the life of this source. Keys are zero-based page numbers, and each page
 * number maps to an item offset. Non-success responses and thrown exceptions both become
 * LoadResult.Error, so Paging shows its error state rather than crashing.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zensazo.etopaz.data.remote.api.menu.MenuServices
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.BetHistoryTicketDto
import retrofit2.HttpException

class BetPagingSource(
    private val api: MenuServices,
    private val bonusType: String?,
    private val startDate: Long?,
    private val endDate: Long?,
    private val startAmount: Double?,
    private val endAmount: Double?,
    private val status: Int?
) : PagingSource<Int, BetHistoryTicketDto>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BetHistoryTicketDto> {
        // A null key means the first load, so it starts at page 0. For example, page 2 requests
        // offset 60.
        val page = params.key ?: 0
        try {
            // Page size 30, offset is page * 30
            val response = api.getBetHistory(
                bonusType,
                endDate,
                startDate,
                startAmount,
                endAmount,
                status,
                30,
                page * 30,
            )
            return if (response.isSuccessful) {
                LoadResult.Page(
                    data = response.body()?.items ?: emptyList(),
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = if (response.body()?.items.isNullOrEmpty()) {
                        // Paging forward stops only when a page comes back empty or without a
                        // body. A final page of exactly 30 items therefore leads to one more
                        // request that returns nothing.
                        null
                    } else {
                        page + 1
                    }
                )
            } else {
                // An HTTP error status is wrapped so callers can read the response code from the
                // error.
                LoadResult.Error(HttpException(response))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, BetHistoryTicketDto>): Int? {
        // Finds the page nearest the anchor and recovers its own number from its neighbours. A
        // prevKey of 3 gives page 4, and for the first page (prevKey null, nextKey 1) it gives 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { item ->
                item.prevKey?.plus(1) ?: item.nextKey?.minus(1)
            }
        }
    }
}
