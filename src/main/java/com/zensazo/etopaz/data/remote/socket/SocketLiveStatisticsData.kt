/*
 * Decodes a live-statistics update from a socket message, where each field arrives under a
 * one-letter JSON key, and maps it onto the LiveStatistics model used by the feed. Gson matches
 * the short keys to properties through @SerializedName.
 */
package com.zensazo.etopaz.data.remote.socket

import com.zensazo.etopaz.data.remote.dto.feed.events.LiveStatistics
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a key missing from the payload leaves null rather than failing.
 * The last three also default to null when the class is built in code.
 */
@Serializable
data class SocketLiveStatisticsData(
    @SerializedName("a") val awayTeamScore: Int?,
    @SerializedName("c") val currentPeriodNumber: Int?,
    @SerializedName("e") val eventTime: String?,
    @SerializedName("h") val homeTeamScore: Int?,
    @SerializedName("m") val matchStatusCode: Int?,
    @SerializedName("o") val homeTeamCurrentPeriodScore: Int?,
    @SerializedName("p") val periodScores: List<SocketPeriodScoresData>?,
    @SerializedName("r") val remainingTimeInPeriod: String?,
    @SerializedName("v") val eventTimeInMinutes: Int?,
    @SerializedName("w") val awayTeamCurrentPeriodScore: Int?,
    @SerializedName("s") val stoppageTime : String? = null,
    @SerializedName("t") val homeTeamRedCards : Int? = null,
    @SerializedName("y") val awayTeamRedCards : Int? = null
) {
    /**
     * Scores and the period number are widened from Int to Double, and null stays null, so a home
     * score of 3 becomes 3.0. The remaining fields pass through unchanged, with
     * remainingTimeInPeriod stored as remainingTime.
     */
    fun toLiveStatisticsData(): LiveStatistics {
        return LiveStatistics(
            homeTeamScore = homeTeamScore?.toDouble(),
            awayTeamScore = awayTeamScore?.toDouble(),
            homeTeamCurrentPeriodScore = homeTeamCurrentPeriodScore?.toDouble(),
            awayTeamCurrentPeriodScore = awayTeamCurrentPeriodScore?.toDouble(),
            currentPeriodNumber = currentPeriodNumber?.toDouble(),
            matchStatusCode = matchStatusCode,
            eventTime = eventTime,
            stoppageTime = stoppageTime,
            eventTimeInMinutes = eventTimeInMinutes,
            remainingTime = remainingTimeInPeriod,
            homeTeamRedCards = homeTeamRedCards,
            awayTeamRedCards = awayTeamRedCards
        )
    }
}
