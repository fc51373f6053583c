/*
 * Holds one featured search entry decoded by kotlinx.serialization, with every field nullable so
 * partial payloads still decode.
 */
package com.zensazo.etopaz.data.remote.dto.search

import kotlinx.serialization.Serializable

/**
 * Since every property defaults to null, the serializer treats each key as optional and leaves
 * absent ones null instead of throwing.
 */
@Serializable
data class FeaturedItem(
    val categoryId: String? = null,
    val categoryName: String? = null,
    val endDate: Long? = null,
    val fileName: String? = null,
    val id: Int? = null,
    val image: String? = null,
    val leagueId: String? = null,
    val leagueName: String? = null,
    val sportId: String? = null,
    val sportName: String? = null,
    val startDate: Long? = null,
    val status: Int? = null
)
