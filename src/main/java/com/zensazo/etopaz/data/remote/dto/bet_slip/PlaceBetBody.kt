/*
 * Serializable data holding a bet slip's selections, stake, odds and ticket settings, plus
 * optional bonus fields.
 */
package com.zensazo.etopaz.data.remote.dto.bet_slip

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.serialization.Serializable

/**
 * The last five fields default to null and can be omitted, while totalStake may be null but must
 * be passed.
 */
@Serializable
data class PlaceBetBody (
    val systemValues: List<Int>,
    val expectedBets: Int,
    val totalStake: Double?,
    val acceptanceType: Int,
    val bets: List<BetSlipItem>,
    val totalOdds: Double,
    val ticketType: Int,
    val requestId: String? = null,
    val userBonusId: Long? = null,
    val bonusId: Long? = null,
    val freeBetStakeAmount: Double? = null,
    val bonusType: String? = null
)
