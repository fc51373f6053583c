/*
 * Carries a live match snapshot: total and current-period scores, period number, status code,
 * clock strings, per-period scores, red cards and two score-update flags.
 */
package com.zensazo.etopaz.data.remote.dto.feed.events

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any key still decodes, and the two update
 * flags start as false.
 */
@Serializable
data class LiveStatistics(
   var homeTeamScore: Double? = null,
   var awayTeamScore: Double? = null,
   var homeTeamCurrentPeriodScore: Double? = null,
   var awayTeamCurrentPeriodScore: Double? = null,
   var currentPeriodNumber: Double? = null,
    var matchStatusCode: Int? = null,
   var eventTime: String? = null,
   var stoppageTime: String? = null,
   var eventTimeInMinutes: Int? = null,
   var remainingTime: String? = null,
   var periodScores: List<PeriodScore?>? = null,
    var homeScoreUpdated : Boolean = false,
    var awayScoreUpdated :Boolean = false,
    val homeTeamRedCards : Int? = null,
    val awayTeamRedCards: Int? = null
)
