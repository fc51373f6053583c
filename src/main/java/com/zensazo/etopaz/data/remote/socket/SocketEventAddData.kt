/*
 * Holds an event-added socket payload, mapping single-letter JSON keys to named fields through
 * Gson, and converts it into the feed's Event model. Most Event fields come from the nested event
 * object; type, live and sportId come from the outer payload.
 */
package com.zensazo.etopaz.data.remote.socket

import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.presentation.main.more_market.name
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SocketEventAddData(
    @SerializedName("c")
    val categoryId: String?,
    @SerializedName("d")
    val scheduleDate: Int?,
    @SerializedName("e")
    val eventId: String?,
    @SerializedName("g")
    val leagueId: String?,
    @SerializedName("n")
    val leagueName: String?,
    @SerializedName("l")
    val live: Boolean?,
    @SerializedName("s")
    val sportId: String?,
    @SerializedName("t")
    val type: String?,
    @SerializedName("v")
    val event: SocketEventData?
) {

    /**
     * Names are resolved with AppSettings.language at call time. When event is null, every field
     * except type, live and sportTypeId is null, including categoryId, which the let ties to event
     * being present.
     */
    fun toEventData(): Event {
        // seasonOrder and leagueOrder (as text) both take the season order, seasonId and
        // seasonRefId both take the season id, and leagueName takes the season's localized name.
        return Event(
            type = type,
            seasonOrder = event?.season?.order,
            categoryId = event?.let { categoryId },
            leagueOrder = event?.season?.order?.toString(),
            frozen = event?.frozen,
            order = event?.order,
            programCode = event?.programCode,
            seasonId = event?.season?.id,
            categoryName = event?.category?.names?.name(AppSettings.language),
            currentSeasonId = event?.season?.currentSeasonId,
            id = event?.id,
            leagueName = event?.season?.names?.name(AppSettings.language),
            live = live,
            liveStatistics = event?.liveStatistics?.toLiveStatisticsData(),
            markets = event?.markets?.map { it.toMarketData() },
            mbn = event?.mbn,
            marketCount = event?.moreMarkets,
            seasonRefId = event?.season?.id,
            sportTypeId = sportId,
            countryCode = event?.category?.countryCode,
            startedAt = event?.startedAt,
            teams = event?.teams?.toTeams()
        )
    }
}
