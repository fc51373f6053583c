/*
 * Carries request and response status metadata decoded by kotlinx.serialization; every field may
 * be null.
 */
package com.zensazo.etopaz.data.remote.dto.menu.bank

import kotlinx.serialization.Serializable

@Serializable
data class Info(
    val errors: String?,
    val requestId: String?,
    val responseId: String?,
    val status: String?,
    val success: Boolean?,
    val timestamp: String?
)
