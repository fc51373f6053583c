/*
 * Serializable response body; info and items default to null when absent, and each item entry may
 * itself be null.
 */
package com.zensazo.etopaz.data.remote.dto.search

import kotlinx.serialization.Serializable

@Serializable
data class FeaturedLinkBody(
    val info: Info? = null,
    val items: List<FeaturedItem?>? = null
)
