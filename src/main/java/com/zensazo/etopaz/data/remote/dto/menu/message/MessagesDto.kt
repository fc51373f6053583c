/*
 * Serializable holder pairing one chat with its message list; either may be null.
 */
package com.zensazo.etopaz.data.remote.dto.menu.message

import kotlinx.serialization.Serializable

@Serializable
data class MessagesDto(
    val chat: ChatDto?,
    val messages: List<MessageDto>?
)
