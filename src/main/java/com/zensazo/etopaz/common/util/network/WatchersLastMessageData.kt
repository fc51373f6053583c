/*
 * Serializable last-message record with a required numeric id and every other field nullable.
 */
package com.zensazo.etopaz.common.util.network

import kotlinx.serialization.Serializable

@Serializable
data class WatchersLastMessageData(
    val id: Int,
    val newMessage: String?,
    val postingTime: String?,
    val author: String?,
    val avatar: String?
)
