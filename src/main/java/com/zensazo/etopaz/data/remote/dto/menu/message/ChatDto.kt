/*
 * Serializable chat record whose fields are all nullable, carrying one nested MessageDto as
 * latestMessage.
 */
package com.zensazo.etopaz.data.remote.dto.menu.message

import kotlinx.serialization.Serializable

@Serializable
data class ChatDto(
    val id: Long?,
    val date: Long?,
    val subject: String?,
    val direction: String?,
    val category: String?,
    val messageStatus: String?,
    val latestMessage: MessageDto?
)
