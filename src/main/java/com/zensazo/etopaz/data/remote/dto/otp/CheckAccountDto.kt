package com.zensazo.etopaz.data.remote.dto.otp

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a response missing either still decodes.
 */
@Serializable
data class CheckAccountDto(
    val info: Info? = null,
    val item: Item? = null
)
