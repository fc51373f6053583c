/*
 * Holds one league entry from a search response, decoded by kotlinx.serialization.
 */
package com.zensazo.etopaz.data.remote.dto.search

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so JSON missing any key still decodes.
 */
@Serializable
data class League(
    val leagueId: String? = null,
    val leagueName: String? = null,
    val sportRefId: String? = null,
    val sportName: String? = null,
    val categoryName: String? = null,
    val categoryId: String? = null,
    val live: Boolean? = null,
    val esport: Boolean? = null
)
