/*
 * Loads promotions from MenuServices as Paging 3 pages keyed by page number, starting at 0. Each
 * page asks for 10 items at offset page * 10, neighbouring keys are page ± 1, and any exception
 * becomes LoadResult.Error.
 */
package com.zensazo.etopaz.presentation.main.menu.promotions.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zensazo.etopaz.data.remote.api.menu.MenuServices
import com.zensazo.etopaz.data.remote.dto.menu.promotion.PromotionDto

class PromotionPagingSource(
    private val api: MenuServices,
) : PagingSource<Int, PromotionDto>() {

    override fun getRefreshKey(state: PagingState<Int, PromotionDto>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Takes the page nearest the anchor and derives its own key: prevKey 2 gives 3, while
            // the first page (prevKey null, nextKey 1) gives 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PromotionDto> {
        return try {
            val page = params.key ?: 0
            val pageSize = 10
            // Page 3 calls getPromotions(10, 30): size first, then offset.
            val response = api.getPromotions(pageSize , page * pageSize)
            // A null body throws, and the catch below turns it into an Error carrying the response
            // code.
            val body = response.body()
                ?: throw IllegalStateException("Promotions request failed with code ${response.code()}")

            val data = body?.items ?: emptyList()

            val prevKey = if (page == 0) null else page - 1
            // Only an empty items list ends paging, so a short page of 3 items still requests page
            // + 1.
            val nextKey = if (body?.items?.isEmpty() == true) null else page + 1

            LoadResult.Page(
                data = data,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Returning Error, not throwing, lets Paging report the failure through its LoadState.
            LoadResult.Error(ex)
        }
    }
}
