/*
 * Serializable id and name pair whose fields default to null when the decoded payload omits them.
 */
package com.zensazo.etopaz.data.remote.dto.feed.banner

import kotlinx.serialization.Serializable

@Serializable
data class AwayResponse(
    val id: String? = null,
    val name: String? = null,
)
