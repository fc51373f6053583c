/*
 * Carries one period's home and away scores; null defaults let decoding skip absent fields.
 */
package com.zensazo.etopaz.data.remote.dto.menu.my_bets

import kotlinx.serialization.Serializable

@Serializable
data class PeriodScoreDto(
    val homeTeamScore: Double? = null,
    val awayTeamScore: Double? = null,
    val periodNumber: Int? = null
)
