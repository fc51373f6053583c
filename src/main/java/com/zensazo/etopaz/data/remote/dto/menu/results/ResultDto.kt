/*
 * Holds one serialized event result; every field accepts JSON null, and its scores nest as a list
 * of ScoreDto.
 */
package com.zensazo.etopaz.data.remote.dto.menu.results

import kotlinx.serialization.Serializable

@Serializable
data class ResultDto(
    val category: String?,
    val date: Long?,
    val event: String?,
    val eventId: String?,
    val league: String?,
    val scores: List<ScoreDto>?,
    val countryCode: String?,
)
