/*
 * Declares Retrofit endpoints for featured links and event/league search; each call suspends and
 * returns the raw Response, so callers must check the status.
 */
package com.zensazo.etopaz.data.remote.api.search

import com.zensazo.etopaz.data.remote.dto.search.FeaturedLinkBody
import com.zensazo.etopaz.data.remote.dto.search.SearchResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchService {
    @GET("feed/featured-link")
    suspend fun getFeaturedLinks(): Response<FeaturedLinkBody>

    /**
     * Retrofit URL-encodes eventInfo and sends it as a query parameter.
     */
    @GET("feed/event-and-league/search")
    suspend fun searchEventsAndLeagues(
        @Query("eventInfo") eventInfo: String
    ): Response<SearchResponseBody>

}
