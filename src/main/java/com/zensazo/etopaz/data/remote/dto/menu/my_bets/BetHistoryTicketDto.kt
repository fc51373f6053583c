package com.zensazo.etopaz.data.remote.dto.menu.my_bets

import kotlinx.serialization.Serializable

/**
 * One ticket from the bet history endpoint (user/bet-history); id is non-null because the row's
 * info button hands it to a (Long) -> Unit callback.
 */
@Serializable
data class BetHistoryTicketDto(
    val id: Long,
    val code: String? = null,
    val ticketType: Int? = null,
    val systemValues: List<Int>? = null,
    val betCount: Int? = null,
    val status: Int? = null,
    val subStatus: Int? = null,
    val bonusType: String? = null,
    val cashOutAvailability: Boolean? = null,
    val createdAt: Long? = null,
    val settledAt: Long? = null,
    val totalOdds: Double? = null,
    val totalStake: Double? = null,
    val freeBetAmount: Double? = null,
    val totalWin: Double? = null,
    val totalBonus: Double? = null,
    val totalWinningTaxAmount: Double? = null,
    val totalPay: Double? = null,
    val finalWinAmount: Double? = null,
    val finalBonusAmount: Double? = null,
    val finalWinTaxAmount: Double? = null,
    val finalPayAmount: Double? = null,
    val betLines: List<BetLineHistoryDto>? = null
)
