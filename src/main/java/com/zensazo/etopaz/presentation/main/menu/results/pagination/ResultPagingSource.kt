/*
 * Loads result pages from MenuServices for Paging, sending the filter values fixed at construction
 * with every request. Keys are page indexes, and each page asks for 30 items. Any failure comes
 * back as LoadResult.Error instead of being thrown.
 */
package com.zensazo.etopaz.presentation.main.menu.results.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zensazo.etopaz.data.remote.api.menu.MenuServices
import com.zensazo.etopaz.data.remote.dto.menu.results.ResultDto

class ResultPagingSource(
    val api: MenuServices,
    val categoryId: String?,
    val endDate: Long?,
    val leagueId: String?,
    val orderId: Int,
    val search: String?,
    val sportTypeId: String?,
    val startDate: Long?
) : PagingSource<Int, ResultDto>() {
    companion object {
        private const val LIMIT = 30
    }

    override fun getRefreshKey(state: PagingState<Int, ResultDto>): Int? {
        // Recovers the key of the page nearest the anchor from its neighbours: a page with prevKey
        // 1 or nextKey 3 is page 2.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ResultDto> {
        return try {
            // The key counts pages, not rows, and the first load has no key, so it starts at page
            // 0; the request offset is key times LIMIT, so key 2 asks from row 60.
            val offset = params.key ?: 0
            val response = api.getResults(
                categoryId = categoryId,
                endDate = endDate,
                leagueId = leagueId,
                limit = LIMIT,
                offset = offset * LIMIT,
                orderId = orderId,
                search = search,
                sportTypeId = sportTypeId,
                startDate = startDate
            )

            // A non-success response becomes an Error carrying the HTTP status code.
            if (!response.isSuccessful) {
                return LoadResult.Error(Exception("HTTP ${response.code()}"))
            }

            // Page 0 has no previous key, and paging stops once a page returns an empty items
            // list.
            LoadResult.Page(
                data = response.body()?.items ?: emptyList(),
                prevKey = if (offset == 0) null else offset - 1,
                nextKey = if (response.body()?.items?.isEmpty() == true) null else offset + 1

            )
        } catch (e: Exception) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }
}
