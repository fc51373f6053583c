/*
 * Decodes a list of sport entries; a missing items key yields null, not an empty list.
 */
package com.zensazo.etopaz.data.remote.dto.menu.results

import kotlinx.serialization.Serializable

@Serializable
data class SportTypes (
    val items : List<SportDto>? = null
)
