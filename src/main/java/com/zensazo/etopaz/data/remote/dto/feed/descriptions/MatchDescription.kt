/*
 * Holds the markets, outcomes, specifiers and main markets that describe a match, decoded through
 * kotlinx serialization.
 */
package com.zensazo.etopaz.data.remote.dto.feed.descriptions

import com.zensazo.etopaz.data.remote.dto.feed.events.Specifier
import kotlinx.serialization.Serializable

/**
 * Every list and element may be null, and absent keys decode to null through the defaults.
 */
@Serializable
data class MatchDescription(
    val markets: List<Market?>? = null,
    val outcomes: List<Outcome?>? = null,
    val specifiers: List<Specifier?>? = null,
    val mainMarkets: List<MainMarket?>? = null
)
