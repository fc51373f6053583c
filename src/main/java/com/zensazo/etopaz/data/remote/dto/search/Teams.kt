/*
 * Decodes home and away Team values; either key may be absent, giving null.
 */
package com.zensazo.etopaz.data.remote.dto.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Teams(
    @SerialName("home")
    val home: Team? = null,
    @SerialName("away")
    val away: Team? = null,
)
