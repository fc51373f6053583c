package com.zensazo.etopaz.data.remote.dto.menu.my_bets

import kotlinx.serialization.Serializable

/**
 * One selection (bet line) inside a BetHistoryTicketDto.
 */
@Serializable
data class BetLineHistoryDto(
    val sportId: String? = null,
    val league: String? = null,
    val event: String? = null,
    val marketName: String? = null,
    val outcomeName: String? = null,
    val outcomeOdd: Double? = null,
    val kickStartDate: Long? = null,
    val status: Int? = null,
    val subStatus: Int? = null,
    val live: Boolean? = null,
    val currentlyLive: Boolean? = null,
    val liveStatistics: LiveStatisticsDto? = null,
    val settlementScore: String? = null,
    val eventId: String? = null
)
