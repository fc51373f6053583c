/*
 * Serializable message record whose fields are all nullable; ChatDto holds one as latestMessage.
 */
package com.zensazo.etopaz.data.remote.dto.menu.message

import kotlinx.serialization.Serializable

@Serializable
data class MessageDto(
    val body: String?,
    val date: Long?,
    val direction: String?,
    val id: Long?,
    val status: String?,
)
