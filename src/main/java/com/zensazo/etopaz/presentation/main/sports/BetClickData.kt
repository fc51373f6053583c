/*
 * Serializable record of a type, optional target, one optional ClickData, and optional slip state.
 */
package com.zensazo.etopaz.presentation.main.sports

import kotlinx.serialization.Serializable

@Serializable
data class BetClickData(
    val type: String,
    val target: String?,
    val data: ClickData?,
    val betSlipState: BetSlipState? = null
)
