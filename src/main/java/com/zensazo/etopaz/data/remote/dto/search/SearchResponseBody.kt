/*
 * Serializable body holding optional info and item; a missing key decodes to null.
 */
package com.zensazo.etopaz.data.remote.dto.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchResponseBody(
    val info: Info? = null,
    val item: Item? = null
)
