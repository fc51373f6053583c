/*
 * Holds an error payload; decoding fails unless code, description and reason are all present.
 */
package com.zensazo.etopaz.data.remote.socket

import kotlinx.serialization.Serializable

@Serializable
data class Error(
    val code: String,
    val description: String,
    val reason: String
)
