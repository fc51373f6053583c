/*
 * Serializable team id and name; a key missing from the input decodes to null.
 */
package com.zensazo.etopaz.data.remote.dto.search

import kotlinx.serialization.Serializable

@Serializable
data class Team(
    val id: String? = null,
    val name: String? = null
)
