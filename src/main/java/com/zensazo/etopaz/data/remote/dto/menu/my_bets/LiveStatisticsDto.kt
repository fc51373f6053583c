/*
 * Carries live match statistics as a serializable value: scores are doubles, period, status and
 * minute counters are ints, and clock values stay unparsed strings.
 */
package com.zensazo.etopaz.data.remote.dto.menu.my_bets

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input decodes as null instead of
 * failing.
 */
@Serializable
data class LiveStatisticsDto(
    val homeTeamScore: Double? = null,
    val awayTeamScore: Double? = null,
    val homeTeamCurrentPeriodScore: Double? = null,
    val awayTeamCurrentPeriodScore: Double? = null,
    val currentPeriodNumber: Int? = null,
    val matchStatusCode: Int? = null,
    val eventTime: String? = null,
    val stoppageTime: String? = null,
    val eventTimeInMinutes: Int? = null,
    val remainingTime: String? = null,
    val periodScores: List<PeriodScoreDto>? = null
)
