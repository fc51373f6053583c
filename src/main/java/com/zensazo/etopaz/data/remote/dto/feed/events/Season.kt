/*
 * Serializable season record from a remote feed, holding its category, country, ordering, events
 * and markets; every field defaults to null, so missing JSON keys decode without error.
 */
package com.zensazo.etopaz.data.remote.dto.feed.events

import kotlinx.serialization.Serializable

/**
 * Both lists and their elements are nullable, so callers must handle null events or markets.
 */
@Serializable
data class Season(
    val id: String? = null,
    val seasonName: String? = null,
    val categoryId: String? = null,
    val currentSeasonId: String? = null,
    val sportTypeRefId: String? = null,
    val categoryName: String? = null,
    val countryCode: String? = null,
    val order: Int? = null,
    val year: String? = null,
    val events: List<Event?>? = null,
    val markets: List<EventMarket?>? = null
)
