/*
 * Serializable free-bet record; every field defaults to null when absent from input.
 */
package com.zensazo.etopaz.data.remote.dto.account

import kotlinx.serialization.Serializable

@Serializable
data class FreeBetData(
    val userBonusId: Long? = null,
    val bonusId: Long? = null,
    val balance: Double? = null
)
