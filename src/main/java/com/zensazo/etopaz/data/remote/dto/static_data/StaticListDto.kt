/*
 * Wraps a list of StaticDto entries for kotlinx.serialization; items is nullable, so callers must
 * handle null.
 */
package com.zensazo.etopaz.data.remote.dto.static_data

import kotlinx.serialization.Serializable

@Serializable
data class StaticListDto(
    val items: List<StaticDto>?
)
