/*
 * Serializable pair of a bet line's nullable id and integer sub-status.
 */
package com.zensazo.etopaz.data.remote.dto.menu.my_bets

import kotlinx.serialization.Serializable

@Serializable
data class BetLineResponse(
    val id: Long?,
    val subStatus: Int?
)
