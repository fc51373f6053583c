/*
 * Holds one period's home and away scores and its period number, decoded from JSON; missing keys
 * become null.
 */
package com.zensazo.etopaz.data.remote.dto.feed.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName annotations fix the JSON keys, so "periodNumber" fills the capitalized
 * PeriodNumber property.
 */
@Serializable
data class PeriodScore(
    @SerialName("homeTeamScore")
    val homeTeamScore: Double? = null,
    @SerialName("awayTeamScore")
    val awayTeamScore: Double? = null,
    @SerialName("periodNumber")
    val PeriodNumber: Double? = null
)
