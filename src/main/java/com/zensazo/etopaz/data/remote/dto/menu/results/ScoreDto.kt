/*
 * Carries one named score within a result, keeping the score as text rather than a number.
 */
package com.zensazo.etopaz.data.remote.dto.menu.results

import kotlinx.serialization.Serializable

@Serializable
data class ScoreDto(
    val name: String?,
    val score: String?,
)
