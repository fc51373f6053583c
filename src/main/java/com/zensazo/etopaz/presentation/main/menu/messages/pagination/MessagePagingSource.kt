/*
 * Loads messages for one Direction from MenuServices.getMessages for Paging 3. The paging key is a
 * zero-based page index that load turns into an offset of 20 items per page. getRefreshKey works
 * out which page to reload around the user's current scroll position.
 */
package com.zensazo.etopaz.presentation.main.menu.messages.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zensazo.etopaz.common.constant.ChatConstants.Direction
import com.zensazo.etopaz.data.remote.api.menu.MenuServices
import com.zensazo.etopaz.data.remote.dto.menu.message.ChatDto

class MessagePagingSource(
    private val api: MenuServices,
    private val direction: Direction
) : PagingSource<Int, ChatDto>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatDto> {
        // A null key on the first load starts at page 0.
        val currentPage = params.key ?: 0
        return try {
            // Offsets follow from the index, so page 3 requests limit 20 at offset 60.
            val response =
                api.getMessages(
                    directionType = direction.value,
                    limit = 20,
                    offset = currentPage * 20
                )
            // A non-2xx response becomes a paging error that reports the HTTP status code.
            if (!response.isSuccessful) {
                return LoadResult.Error(Exception("HTTP ${response.code()}"))
            }
            // Paging stops only when a page returns no items. A short but non-empty page still
            // asks for the next index, and page 0 has no previous key.
            LoadResult.Page(
                data = response.body()?.items ?: listOf(),
                prevKey = if (currentPage == 0) null else currentPage - 1,
                nextKey = if (response.body()?.items?.isEmpty() == true) null else currentPage + 1
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ChatDto>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // The page before the anchor gives the anchor's own index as prevKey + 1, so prevKey 2
            // reloads page 3. On the first page prevKey is null, so nextKey - 1 is used and
            // nextKey 1 gives 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
