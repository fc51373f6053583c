/*
 * Holds one timezone entry decoded from the JSON keys id, hour and name; each field accepts a JSON
 * null.
 */
package com.zensazo.etopaz.data.remote.dto.menu.settings.timezone

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimezoneDto(
    @SerialName("id")
    val id: Int?,
    @SerialName("hour")
    val hour: Int?,
    @SerialName("name")
    val name: String?
)
