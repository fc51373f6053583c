/*
 * Like BetClickData, but holds a nullable list of ClickData; a missing betSlipState decodes as
 * null.
 */
package com.zensazo.etopaz.presentation.main.sports

import kotlinx.serialization.Serializable

@Serializable
data class BetClickDataList(
    val type: String,
    val target: String?,
    val data: List<ClickData>?,
    val betSlipState: BetSlipState? = null
)
