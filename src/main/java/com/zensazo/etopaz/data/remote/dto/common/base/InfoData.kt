package com.zensazo.etopaz.data.remote.dto.common.base

import kotlinx.serialization.Serializable

/**
 * The status part of every response: whether the call succeeded, and its errors when not.
 */
@Serializable
data class InfoData(
    val success: Boolean? = null,
    val errors: List<ErrorData>? = null
)
