/*
 * Holds bonus balances per bonus type; JSON keys that are absent decode to null.
 */
package com.zensazo.etopaz.data.remote.dto.account

import kotlinx.serialization.Serializable

@Serializable
data class CurrBonusBalanceByBonusType(
    val RISK_FREE_BET: Double? = null,
    val FREE_BET: Double? = null,
    val SPORT_WAGERING: Double? = null
)
