/*
 * Holds one market from a feed banner response, decoded by kotlinx.serialization, with its
 * outcomes and string specifiers nested inside.
 */
package com.zensazo.etopaz.data.remote.dto.feed.banner

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the input decodes to null (or to 1 for
 * marketSize) instead of failing.
 */
@Serializable
data class MarketResponse(
    val dynamic: Boolean? = null,
    val frozen: Boolean? = null,
    val id: String? = null,
    val label: String? = null,
    val marketHash: String? = null,
    val marketName: String? = null,
    val marketRefId: String? = null,
    val mbn: Int? = null,
    val nextBetStopDate: Int? = null,
    val outcomes: List<OutcomeResponse?>? = null,
    val specifiers: Map<String, String>? = null,
    val status: Int? = null,
    val eventId: String? = null,
    val marketSize: Int = 1
)
