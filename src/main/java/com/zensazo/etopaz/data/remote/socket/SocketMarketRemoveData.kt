/*
 * Carries a socket message that removes markets, read from one-letter JSON keys into named fields;
 * each field is nullable and defaults to null, so a missing key yields null.
 */
package com.zensazo.etopaz.data.remote.socket

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SocketMarketRemoveData(
    @SerializedName("t")
    val type: String? = null,
    @SerializedName("l")
    val live: Boolean? = null,
    @SerializedName("e")
    val eventId: String? = null,
    @SerializedName("s")
    val sportId: String? = null,
    @SerializedName("c")
    val categoryId: String? = null,
    @SerializedName("g")
    val leagueId: String? = null,
    @SerializedName("d")
    val scheduleDate: String? = null,
    @SerializedName("b")
    val eventMbn: Int? = null,
    @SerializedName("k")
    val marketCount: Int? = null,
    @SerializedName("m")
    val marketIds: List<String>?= null,
)
