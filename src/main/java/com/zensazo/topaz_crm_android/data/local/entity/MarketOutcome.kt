/*
 * Holds one outcome of a market: its odd, status flags and selection state, keyed by ids joined
 * from its owning event and market.
 */
package com.zensazo.topaz_crm_android.data.local.entity

/**
 * With event "E1", hash "H2" and ref "O3", id becomes "E1H2O3" and belongingUniqueMarketId becomes
 * "E1H2".
 */
data class MarketOutcome(
    val outcomeRefId: String,
    var odd: Double? = null,
    var closed: Boolean? = null,
    var status: Int? = null,
    var shortCode: String? = null,
    var oddChangeType: Int? = null,
    val belongingEventId: String? = null,
    val belongingMarketHash: String? = null,
    val outcomeDisplayName: String? = null,
    // By default built from the owning event, market and outcome ids
    val id: String = belongingEventId + belongingMarketHash + outcomeRefId,
    val belongingUniqueMarketId: String? = belongingEventId + belongingMarketHash,
    val selected: Boolean = false
)
