/*
 * Serializable category record whose id, name and order each default to null when missing.
 */
package com.zensazo.etopaz.data.remote.dto.menu.results

import kotlinx.serialization.Serializable

@Serializable
data class CategoryDto(
    val id: String?=null,
    val name: String?=null,
    val order: Int? =null
)
