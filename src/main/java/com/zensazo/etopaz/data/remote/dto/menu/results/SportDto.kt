/*
 * Decodable sport entry; any key missing from the input leaves its field null.
 */
package com.zensazo.etopaz.data.remote.dto.menu.results

import kotlinx.serialization.Serializable

@Serializable
data class SportDto (
    val id : String? = null,
    val name : String? = null,
    val order : Int? = null
)
