/*
 * Serializable record pairing a nullable integer id with a nullable label.
 */
package com.zensazo.etopaz.data.remote.dto.static_data

import kotlinx.serialization.Serializable

@Serializable
data class StaticDto(
    val id: Int?,
    val label: String?,
)
