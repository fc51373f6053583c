/*
 * Searches events and leagues by handing the caller's query string to the search repository and
 * returning its response body unchanged, null included.
 */
package com.zensazo.etopaz.domain.use_case.search

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseUseCase
import com.zensazo.etopaz.data.remote.dto.search.SearchResponseBody
import com.zensazo.etopaz.data.repository.SearchRepository
import kotlinx.coroutines.CoroutineScope

class SearchEventsAndLeaguesUseCase @Inject constructor(
    private val repository: SearchRepository
) : BaseUseCase<SearchEventsAndLeaguesUseCase.Params, SearchResponseBody?>() {

    /**
     * Params must be non-null, because the non-null assertion throws otherwise.
     */
    override suspend fun onExecute(params: Params?, scope: CoroutineScope): SearchResponseBody? =
        repository.searchEventsAndLeagues(params!!.eventInfo)


    data class Params(
        val eventInfo: String
    )
}
