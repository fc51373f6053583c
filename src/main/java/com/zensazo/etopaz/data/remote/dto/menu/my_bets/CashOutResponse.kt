/*
 * Holds a decoded cash-out result: bet lines nest as BetLineResponse objects, amounts decode as
 * doubles.
 */
package com.zensazo.etopaz.data.remote.dto.menu.my_bets

import kotlinx.serialization.Serializable

/**
 * Every property is nullable without a default, so JSON null is accepted.
 */
@Serializable
data class CashOutResponse(
    val id: Long?,
    val subStatus: Int?,
    val settledAt: Long?,
    val betLines: List<BetLineResponse>?,
    val finalWinAmount: Double?,
    val finalPayAmount: Double?,
    val finalWinTaxAmount: Double?,
    val finalBonusAmount: Double?
)
