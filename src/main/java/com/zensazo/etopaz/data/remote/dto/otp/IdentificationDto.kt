/*
 * Carries one optional identification string, which decodes as null when the input omits it.
 */
package com.zensazo.etopaz.data.remote.dto.otp

import kotlinx.serialization.Serializable

@Serializable
data class IdentificationDto(
    val identification: String? = null
)
