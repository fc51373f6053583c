/*
 * Serializable error entry mapping JSON keys code, reason and description; each field is null when
 * absent.
 */
package com.zensazo.etopaz.data.remote.dto.common.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorData(
    @SerialName("code")
    val code: String? = null,
    @SerialName("reason")
    val reason: String? = null,
    @SerialName("description")
    val description: String? = null
)
