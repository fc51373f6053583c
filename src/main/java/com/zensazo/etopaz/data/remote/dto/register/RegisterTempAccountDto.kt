/*
 * Serializable payload with an optional tempAccountId that defaults to null when missing.
 */
package com.zensazo.etopaz.data.remote.dto.register

import kotlinx.serialization.Serializable

@Serializable
data class RegisterTempAccountDto(
    val tempAccountId: Int? = null
)
