/*
 * Serves event and league search and featured links from the injected service, each result passed
 * through the inherited handleResponse.
 */
package com.zensazo.etopaz.data.repository

import javax.inject.Inject

import com.zensazo.etopaz.common.base.BaseRepository
import com.zensazo.etopaz.data.remote.api.search.SearchService
import com.zensazo.etopaz.data.remote.dto.search.FeaturedLinkBody
import com.zensazo.etopaz.data.remote.dto.search.SearchResponseBody

class SearchRepository @Inject constructor(
    private val searchService: SearchService
) : BaseRepository() {

    /**
     * The query goes to the service unchanged, with no trimming or empty-string check here.
     */
    suspend fun searchEventsAndLeagues(query: String): SearchResponseBody =
        handleResponse(
            searchService.searchEventsAndLeagues(query)
        )

    suspend fun getFeaturedLinks(): FeaturedLinkBody =
        handleResponse(
            searchService.getFeaturedLinks()
        )

}
