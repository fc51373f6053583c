/*
 * Describes one banner market with its outcome and specifier map as decoded from JSON, where every
 * property accepts null.
 */
package com.zensazo.etopaz.data.remote.dto.feed.banner

import kotlinx.serialization.Serializable

@Serializable
data class Market(
    val dynamic: Boolean?,
    val marketHash: String?,
    val marketRefId: String?,
    val id: String?,
    val marketName: String?,
    val mbn: Int?,
    val status: Int?,
    val frozen: Boolean?,
    val label: String?,
    val outcome: Outcome?,
    val specifiers: Map<String, String>?,
    val isActive: Boolean?,
)
