/*
 * Serializable response metadata; every field is nullable with a null default, so keys missing
 * from the payload decode without error.
 */
package com.zensazo.etopaz.data.remote.dto.search

import kotlinx.serialization.Serializable

@Serializable
data class Info(
    val success: Boolean? = null,
    val status: String? = null,
    val requestId: String? = null,
    val responseId: String? = null,
    val timestamp: String? = null
)
