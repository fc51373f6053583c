/*
 * Serializable holder for a single string-to-string translations map, encoded and decoded by
 * kotlinx.serialization.
 */
package com.zensazo.etopaz.data.remote.dto.static_data

import kotlinx.serialization.Serializable

@Serializable
data class TranslationDto(
    val translations: Map<String, String>
)
