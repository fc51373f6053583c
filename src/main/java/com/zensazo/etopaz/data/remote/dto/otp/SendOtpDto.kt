/*
 * Serializable payload with an optional sent flag that defaults to null when missing.
 */
package com.zensazo.etopaz.data.remote.dto.otp

import kotlinx.serialization.Serializable

@Serializable
data class SendOtpDto(
    val sent: Boolean? = null
)
