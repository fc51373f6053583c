/*
 * Holds one period's home and away score as read from a socket frame's single-letter JSON keys.
 */
package com.zensazo.etopaz.data.remote.socket

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so Gson leaves a field null when its key is absent.
 */
@Serializable
data class SocketPeriodScoresData(
    @SerializedName("a")
    val awayTeamScore: Int?,
    @SerializedName("h")
    val homeTeamScore: Int?,
    @SerializedName("p")
    val periodNumber: Int?
)
