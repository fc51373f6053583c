/*
 * Declares the suspend HTTP calls for the sports feed: settings, banners, event and sport lists,
 * live scheduling, ticket regeneration and widget bet-slip selections. Each call returns a
 * Retrofit Response wrapping BaseResponseData, so callers must check the status and body
 * themselves, and null query arguments are left out of the URL.
 */
package com.zensazo.etopaz.data.remote.api.feed

import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.feed.FeedSettings
import com.zensazo.etopaz.data.remote.dto.feed.banner.BannerResponse
import com.zensazo.etopaz.data.remote.dto.feed.events.EventResponse
import com.zensazo.etopaz.data.remote.dto.feed.events.LiveScheduleEvent
import com.zensazo.etopaz.data.remote.dto.feed.widget.GetBetSlipSelectionsForWidgetsBody
import com.zensazo.etopaz.data.remote.dto.feed.widget.WidgetSelectionData
import com.zensazo.etopaz.data.remote.dto.home.SportResponse
import com.zensazo.etopaz.data.remote.dto.home.TicketResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedService {
    @GET("feed/settings")
    suspend fun getFeedSettings(): Response<BaseResponseData<FeedSettings>>

    @GET("feed/banner")
    suspend fun getBanners(
    ): Response<BaseResponseData<BannerResponse>>

    /**
     * The encoded path is inserted right after "events" without escaping, so it needs its own
     * leading slash: "/abc" gives feed/events/abc, and the empty default gives feed/events. Null
     * filters are dropped, while sortId, sportTypeId, offset and limit are always sent.
     */
    @GET("feed/events{path}")
    suspend fun getEvents(
        @Path("path", encoded = true) path: String = "",
        @Query("live") live: Boolean?,
        @Query("isFeatured") isFeatured: Boolean?,
        @Query("categoryId") categoryId: String? = null,
        @Query("leagueId") leagueId: String? = null,
        @Query("sortId") sortId: Int,
        @Query("startDate") startDate: Long? = null,
        @Query("endDate") endDate: Long? = null,
        @Query("sportTypeId") sportTypeId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int

    ): Response<BaseResponseData<EventResponse>>

    /**
     * Builds the path the same way on feed/sports; live is always sent, and the other filters only
     * when they are non-null.
     */
    @GET("feed/sports{path}")
    suspend fun getSports(
        @Path("path", encoded = true) path: String = "",
        @Query("live") live: Boolean,
        @Query("isFeatured") isFeatured: Boolean?,
        @Query("startDate") startDate: Long? = null,
        @Query("startTime") startTime: Long? = null,
        @Query("eventType") eventType: Int? = null,
        @Query("endDate") endDate: Long? = null
    ): Response<BaseResponseData<SportResponse>>

    /**
     * Paged by offset and limit; a null sportTypeId or startTime leaves out that filter.
     */
    @GET("feed/events/live-scheduling")
    suspend fun getLiveSchedulingEvents(
        @Query("startTime") startTime: Long? = null,
        @Query("sportTypeId") sportTypeId: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<BaseResponseData<LiveScheduleEvent>>

    /**
     * Unlike the encoded path segments above, the ticket code is URL-encoded into the path.
     */
    @GET("user/tickets/regenerate/{ticketCode}")
    suspend fun regenerateTicket(
        @Path("ticketCode") ticketCode: String
    ): Response<BaseResponseData<TicketResponse>>

    /**
     * The body is sent as the POST payload and serialized by the Retrofit converter.
     */
    @POST("feed/bet-slip/selections/for-widgets")
    suspend fun getBetSlipSelectionsForWidgets(
        @Body body: GetBetSlipSelectionsForWidgetsBody?,
    ): Response<BaseResponseData<WidgetSelectionData>>
}
