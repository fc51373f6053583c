/*
 * Serializable holder for category and tournament lists; either list defaults to null when absent
 * from the decoded input.
 */
package com.zensazo.etopaz.data.remote.dto.menu.results

import kotlinx.serialization.Serializable

@Serializable
data class CategoryAndTournamentDto(
    val categories: List<CategoryDto>? =null,
    val tournaments: List<TournamentDto>? = null
)
