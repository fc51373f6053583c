/*
 * Wraps the list of timezone entries found under the JSON key items; the list itself may be null.
 */
package com.zensazo.etopaz.data.remote.dto.menu.settings.timezone

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimezoneListDto(
   @SerialName("items")
   val items: List<TimezoneDto>?
)
