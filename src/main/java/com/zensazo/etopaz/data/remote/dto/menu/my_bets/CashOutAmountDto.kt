/*
 * Serializable wrapper for one cash-out amount, required because there is no default.
 */
package com.zensazo.etopaz.data.remote.dto.menu.my_bets

import kotlinx.serialization.Serializable

@Serializable
data class CashOutAmountDto(
    val cashOutAmount: Double
)
