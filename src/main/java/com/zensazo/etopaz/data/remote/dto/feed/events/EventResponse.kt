/*
 * Serializable holder for season and event lists; missing keys decode to null, and list entries
 * may be null.
 */
package com.zensazo.etopaz.data.remote.dto.feed.events

import kotlinx.serialization.Serializable

@Serializable
data class EventResponse(
    val seasons: List<Season?>? = null,
    val events: List<Event?>? = null
)
