/*
 * Holds one event decoded from a socket payload, where Gson maps each short JSON key to a readable
 * property via SerializedName and nests live statistics, teams, markets, season and category
 * objects. Every field is nullable with a null default, so a payload missing any key still parses.
 */
package com.zensazo.etopaz.data.remote.socket

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Only mbn, markets and moreMarkets are var, so just these can be reassigned after decoding.
 */
@Serializable
data class SocketEventData(
    @SerializedName("i")
    val id: String? = null,
    @SerializedName("p")
    val programCode: String? = null,
    @SerializedName("s")
    val sportTypeRefId: String? = null,
    @SerializedName("h")
    val favorite: Boolean? = null,
    @SerializedName("l")
    val live: Boolean? = null,
    @SerializedName("a")
    val liveStatistics: SocketLiveStatisticsData? = null,
    @SerializedName("d")
    val startedAt: Long? = null,
    @SerializedName("")
    val currentSeasonId: String? = null,
    @SerializedName("b")
    var mbn: Int? = null,
    @SerializedName("f")
    val frozen: Boolean? = null,
    @SerializedName("o")
    val order: String? = null,
    @SerializedName("t")
    val teams: SocketTeamsData? = null,
    @SerializedName("m")
    var markets: List<SocketMarketData>? = null,
    @SerializedName("k")
    var moreMarkets: Int? = null,
    @SerializedName("n")
    val season: SocketSeasonData? = null,
    @SerializedName("c")
    val category: SocketCategoryData? = null,

)
