/*
 * Describes one banner feed item decoded with kotlinx.serialization, where every field is optional
 * so an absent key takes its default instead of failing the decode. On construction it also
 * derives an Event from the banner's team, event, sport and schedule fields.
 */
package com.zensazo.etopaz.data.remote.dto.feed.banner

import com.zensazo.etopaz.data.remote.dto.feed.events.Away
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.feed.events.Home
import com.zensazo.etopaz.data.remote.dto.feed.events.Teams
import com.zensazo.etopaz.presentation.main.home.banner.InternalPage
import kotlinx.serialization.Serializable

/**
 * Defaults differ by field: isVisible is true unless the payload says otherwise, params is an
 * empty string rather than null, and internalPage is a var so it can be set after decoding.
 */
@Serializable
data class BannerResponse(
    val id: Int? = null,
    val title: String? = null,
    val type: String? = null,
    val description: String? = null,
    val content: String? = null,
    val actionType: Int? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val createAt: Long? = null,
    val status: String? = null,
    val image: String? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val endDate: Long? = null,
    val eventId: String? = null,
    val leagueId: String? = null,
    val leagueName: String? = null,
    val markets: List<MarketResponse>? = null,
    val orderId: Int? = null,
    val scheduleDate: Long? = null,
    val sportId: String? = null,
    val sportName: String? = null,
    val startDate: Long? = null,
    val teams: TeamsResponse? = null,
    val actionLabel: String? = null,
    val link: String? = null,
    val isVisible: Boolean = true,
    val totalOdds: Double? = null,
    val couponStartDate: Long? = null,
    val couponEndDate: Long? = null,
    val activeLineCount: Int? = null,
    val betLines: List<BetLine>? = null,
    val params: String? = "",
    var internalPage: InternalPage? = null
) {
    /**
     * Built once at construction from the decoded values. If teams or one side is missing, the
     * safe calls give Home or Away a null id and name instead of throwing. startedAt takes
     * scheduleDate, not startDate.
     */
    val event = Event(
        teams = Teams(
            "",
            "",
            Home(id = teams?.home?.id, name = teams?.home?.name),
            Away(id = teams?.away?.id, name = teams?.away?.name)
        ),
        id = eventId,
        sportTypeId = sportId,
        startedAt = scheduleDate
    )
}
