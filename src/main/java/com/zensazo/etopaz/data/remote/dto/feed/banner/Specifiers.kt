/*
 * Wraps an optional string-to-string map for kotlinx.serialization; it is null when the input
 * omits it.
 */
package com.zensazo.etopaz.data.remote.dto.feed.banner

import kotlinx.serialization.Serializable

@Serializable
data class Specifiers(
    val values: Map<String, String>? = null,
)
