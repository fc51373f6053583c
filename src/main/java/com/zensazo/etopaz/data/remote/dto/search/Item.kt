/*
 * Serializable search result holding nullable lists of leagues and events.
 */
package com.zensazo.etopaz.data.remote.dto.search

import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null through the defaults.
 */
@Serializable
data class Item (
    val leagues:List<League?>? = null,
    val events:List<Event?>? = null
)
