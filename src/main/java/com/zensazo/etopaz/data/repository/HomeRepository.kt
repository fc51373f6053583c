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

    /**
     * A null result from handleResponse becomes null here, which callers can tell apart from an
     * empty list.
     */
    suspend fun getBanners(): List<BannerResponse>? {
        val result = handleResponse(feedApi.getBanners())
        return result?.items
    }

    suspend fun getFeedSettings(): List<FeedSettings>? {
        val result = handleResponse(feedApi.getFeedSettings())
        return result?.items
    }

    /**
     * sports defaults to an empty string and page to null; both reach the service unchanged.
     */
    suspend fun getSports(
        isLive: Boolean,
        all: Boolean?,
        page: Int? = null,
        sports: String = "",
        from: Long?,
        to: Long?,
        recentlyFrom: Long?
    ): List<SportResponse>? {
        // isLive is sent to the service as showEvents, so callers choose live events and event
        // inclusion with this one flag.
        val result = handleResponse(
            feedApi.getSports(
                sports = sports,
                showEvents = isLive,
                all = all,
                from = from,
                to = to,
                page = page,
                recentlyFrom = recentlyFrom
            )
        )
        return result?.items
    }

    suspend fun getEvents(
        sports: String = "",
        all: Boolean?,
        showEvents: Boolean?,
        start: String?= null,
        end: String?= null,
        eventDate: Long?= null,
        endDate: Long?= null,
        page: Int,
        marketGroup: String,
        selectedKey: Int,
        selectedCount: Int
    ): EventResponse? {

        val result = handleResponse(
            feedApi.getEvents(
                sports = sports,
                all = all,
                showEvents = showEvents,
                start = start,
                end = end,
                page = page,
                eventDate = eventDate,
                endDate = endDate,
                marketGroup = marketGroup,
                selectedKey = selectedKey,
                selectedCount = selectedCount
            )
        )
        // This endpoint carries a single EventResponse in item, unlike the list calls here that
        // read items.
        return result?.item
    }

    suspend fun getLiveSchedulingEvents(
        eventDate: Long? = null,
        regions: String?,
        page: Int,
        pageSize: Int

    ): List<LiveScheduleEvent>? {
        val result = handleResponse(
            feedApi.getLiveSchedulingEvents(
                eventDate = eventDate,
                regions = regions,
                page = page,
                pageSize = pageSize
            )
        )
        return result?.items
    }

    suspend fun regenerateTicket(ticketId: String): BaseResponseData<TicketResponse>? {
        // The whole BaseResponseData wrapper is returned rather than unwrapped, so callers read
        // the payload from it themselves.
        return handleResponse(feedApi.regenerateTicket(ticketId = ticketId))
    }

    suspend fun getBetSlipSelectionsForWidgets(
        body: GetBetSlipSelectionsForWidgetsBody?
    ): BaseResponseData<WidgetSelectionData>? {
        // Like regenerateTicket, this returns the wrapper unwrapped by nothing; a null body is
        // passed through unchanged.
        return handleResponse(feedApi.getBetSlipSelectionsForWidgets(body = body))
    }

}
