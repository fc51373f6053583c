/*
 * Serializable cash-out amount keyed by id; both fields accept JSON null.
 */
package com.zensazo.etopaz.data.remote.dto.menu.my_bets

import kotlinx.serialization.Serializable

@Serializable
data class CashOutAmountResponse(
    val id: Long?,
    val cashOutAmount: Double?,
)
