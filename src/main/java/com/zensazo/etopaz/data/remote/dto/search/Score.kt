/*
 * Serializable pair of home and away scores; a key missing from the input decodes to null.
 */
package com.zensazo.etopaz.data.remote.dto.search

import kotlinx.serialization.Serializable

@Serializable
data class Score(
    val homeTeamScore: Int? = null,
    val awayTeamScore: Int? = null
)
