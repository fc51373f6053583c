/*
 * Carries one feed event's naming, year, country and ordering fields, plus an optional nested list
 * of EventMarket entries.
 */
package com.zensazo.etopaz.data.remote.dto.feed.events

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization can decode JSON that omits any of
 * these keys.
 */
@Serializable
data class Outright(
    val categoryName: String? = null,
    val seasonName: String? = null,
    val year: String? = null,
    val eventRefId: String? = null,
    val countryCode: String? = null,
    val order: Int? = null,
    val mbn: Int? = null,
    val markets: List<EventMarket>? = null,
)
