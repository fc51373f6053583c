/*
 * Decodes a payload holding only total, as a nullable string defaulting to null.
 */
package com.zensazo.etopaz.data.remote.dto.feed.banner

import kotlinx.serialization.Serializable

@Serializable
data class Response(
    val total:String? = null
)
