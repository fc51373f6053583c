/*
 * Serializable record of one outcome, its five fields all nullable, none defaulted.
 */
package com.zensazo.etopaz.data.remote.dto.feed.banner

import kotlinx.serialization.Serializable

@Serializable
data class Outcome(
    val id: String?,
    val outcomeName: String?,
    val odd: Double?,
    val status: Int?,
    val label: String?,
)
