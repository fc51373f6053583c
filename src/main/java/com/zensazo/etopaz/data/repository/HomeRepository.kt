/*
 * Wraps the feed service: each suspend method calls one FeedService endpoint, passes the response
 * through the inherited handleResponse and returns the payload. List endpoints are unwrapped to
 * their items and the events page to its single item. Ticket regeneration and widget selections
 * return the whole BaseResponseData envelope. No state is kept between calls, so they can run in
 * any order.
 */
package com.zensazo.etopaz.data.repository

import javax.inject.Inject

import androidx.compose.runtime.internal.StabilityInferred
import com.zensazo.etopaz.common.base.BaseRepository
import com.zensazo.etopaz.data.remote.api.feed.FeedService
import com.zensazo.etopaz.data.remote.dto.common.base.BaseResponseData
import com.zensazo.etopaz.data.remote.dto.feed.FeedSettings
import com.zensazo.etopaz.data.remote.dto.feed.banner.BannerResponse
import com.zensazo.etopaz.data.remote.dto.feed.events.EventResponse
import com.zensazo.etopaz.data.remote.dto.feed.events.LiveScheduleEvent
import com.zensazo.etopaz.data.remote.dto.feed.widget.GetBetSlipSelectionsForWidgetsBody
import com.zensazo.etopaz.data.remote.dto.feed.widget.WidgetSelectionData
import com.zensazo.etopaz.data.remote.dto.home.SportResponse
import com.zensazo.etopaz.data.remote.dto.home.TicketResponse

@StabilityInferred(parameters = 0)
class HomeRepository @Inject constructor(
    private val feedApi: FeedService
) : BaseRepository() {

    suspend fun getBanners(): List<BannerResponse>? {
        // When handleResponse yields null, the safe call returns null too, so a null result and an
        // empty banner list reach the caller as different outcomes.
        val result = handleResponse(feedApi.getBanners())
        return result?.items
    }

    suspend fun getFeedSettings(): List<FeedSettings>? {
        val result = handleResponse(feedApi.getFeedSettings())
        return result?.items
    }

    /**
     * The sports list of the feed: path picks the variant ("" or "/live-scheduling"), endDate is
     * the day a live schedule starts from and sameDate the end of the asked period.
     */
    suspend fun getSports(
        isLive: Boolean,
        isFeatured: Boolean?,
        eventType: Int? = null,
        path: String = "",
        startDate: Long?,
        endDate: Long?,
        sameDate: Long?
    ): List<SportResponse>? {
        // Parameters are renamed on the way: endDate is sent as the service's startTime and
        // sameDate as its endDate, while startDate keeps its name.
        val result = handleResponse(
            feedApi.getSports(
                path = path,
                live = isLive,
                isFeatured = isFeatured,
                startDate = startDate,
                startTime = endDate,
                eventType = eventType,
                endDate = sameDate
            )
        )
        return result?.items
    }

    suspend fun getEvents(
        path: String = "",
        live: Boolean?,
        isFeatured: Boolean?,
        categoryId: String? = null,
        leagueId: String? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        sortId: Int,
        sportTypeId: String,
        offset: Int,
        limit: Int
    ): EventResponse? {

        // Arguments are forwarded by name, and categoryId, leagueId and both dates are sent as
        // null when a caller omits them.
        val result = handleResponse(
            feedApi.getEvents(
                path = path,
                live = live,
                isFeatured = isFeatured,
                categoryId = categoryId,
                leagueId = leagueId,
                sortId = sortId,
                startDate = startDate,
                endDate = endDate,
                sportTypeId = sportTypeId,
                offset = offset,
                limit = limit
            )
        )
        // Unlike the list calls, this reads the single item field, because the events answer is
        // one EventResponse object rather than a list.
        return result?.item
    }

    suspend fun getLiveSchedulingEvents(
        sportEventStartDate: Long? = null,
        sportIds: String?,
        offset: Int,
        limit: Int

    ): List<LiveScheduleEvent>? {
        // sportEventStartDate is sent as the service's startTime and sportIds as its sportTypeId,
        // with offset and limit passed through unchanged.
        val result = handleResponse(
            feedApi.getLiveSchedulingEvents(
                startTime = sportEventStartDate,
                sportTypeId = sportIds,
                offset = offset,
                limit = limit
            )
        )
        return result?.items
    }

    suspend fun regenerateTicket(ticketId: String): BaseResponseData<TicketResponse>? {
        // The full envelope is returned instead of its payload, and ticketId is sent under the
        // name ticketCode.
        return handleResponse(feedApi.regenerateTicket(ticketCode = ticketId))
    }

    suspend fun getBetSlipSelectionsForWidgets(
        body: GetBetSlipSelectionsForWidgetsBody?
    ): BaseResponseData<WidgetSelectionData>? {
        // A null body is passed on unchanged, and as with regenerateTicket the caller gets the
        // full BaseResponseData.
        return handleResponse(feedApi.getBetSlipSelectionsForWidgets(body = body))
    }

}
