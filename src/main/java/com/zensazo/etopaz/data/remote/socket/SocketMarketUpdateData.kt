/*
 * Holds one market update received over the socket: event, league, sport and category identifiers,
 * a live flag, statistics and a list of markets, each read from a single-letter JSON key.
 */
package com.zensazo.etopaz.data.remote.socket

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a key missing from a Gson-parsed payload leaves that property
 * null.
 */
@Serializable
data class SocketMarketUpdateData(
    @SerializedName("a")
    val liveStatisticsData: SocketLiveStatisticsData?,
    @SerializedName("b")
    val mbn: Int?,
    @SerializedName("c")
    val categoryId: String?,
    @SerializedName("d")
    val scheduleDate: Int?,
    @SerializedName("e")
    val eventId: String?,
    @SerializedName("g")
    val leagueId: String?,
    @SerializedName("k")
    val marketCount: Int?,
    @SerializedName("l")
    val live: Boolean?,
    @SerializedName("m")
    val markets: List<SocketMarketData>?,
    @SerializedName("s")
    val sportId: String?,
    @SerializedName("t")
    val type: String?
)
