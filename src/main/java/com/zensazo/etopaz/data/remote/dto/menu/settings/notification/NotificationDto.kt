/*
 * Serializes a user's notification flags; fields take null but have no defaults, so under default
 * Json settings each key must be present.
 */
package com.zensazo.etopaz.data.remote.dto.menu.settings.notification

import kotlinx.serialization.Serializable

@Serializable
data class NotificationDto(
    val eventAlerts: Boolean?,
    val id: Long?,
    val mail: Boolean?,
    val phoneCall: Boolean?,
    val sms: Boolean?,
    val userId: Long?,
    val winningBets: Boolean?
)
