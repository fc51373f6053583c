/*
 * Holds a live snapshot of an event: overall and current-period scores for both sides, the period
 * number, a status code and clock values, all nullable with null defaults.
 */
package com.zensazo.topaz_crm_android.data.local.embedded

data class LiveStatistics(
    val eventId: Int? = null,
    var homeTeamScore: Int? = null,
    var awayTeamScore: Int? = null,
    var homeTeamCurrentPeriodScore: Int? = null,
    var awayTeamCurrentPeriodScore: Int? = null,
    var currentPeriodNumber: Int? = null,
    var matchStatusCode: Int? = null,
    var eventTime: String? = null,
    val stoppageTime: String? = null,
    var eventTimeInMinutes: Int? = null,
    var remainingTimeInPeriod: String? = null,
)
