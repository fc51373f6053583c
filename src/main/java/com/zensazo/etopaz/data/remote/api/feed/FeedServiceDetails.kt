/*
 * Declares suspend calls for one event's details, market groups, broadcast stream data and a
 * widget token, each wrapped in a Retrofit Response of BaseResponseData.
 */
package com.zensazo.etopaz.data.remote.api.feed

import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.more_market.MarketGroupData

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedServiceDetails {

    @GET("feed/events/details")
    suspend fun getEventDetails(
        @Query("eventId") eventId: String
    ): Response<BaseResponseData<Event>>

    /**
     * Sends status=1 unless the caller passes another value.
     */
    @GET("feed/market/groups")
    suspend fun getMarketGroupData(
        @Query("status") status: String = "1"
    ): Response<BaseResponseData<MarketGroupData>>

    /**
     * The eventId is URL-encoded into the path, and the result is a string-to-string map.
     */
    @GET("feed/broadcast/stream/{eventId}")
    suspend fun getBroadcast(
        @Path("eventId") eventId: String
    ): Response<BaseResponseData<Map<String, String>>>

    @POST("security/auth/widget/sr/generate/token")
    suspend fun getWidgetToken(): Response<BaseResponseData<Map<String, String>>>
}
