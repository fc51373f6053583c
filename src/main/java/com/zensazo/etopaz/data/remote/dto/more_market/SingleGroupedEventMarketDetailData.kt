/*
 * Serializable holder pairing an optional title and EventMarket with an optional outcome list;
 * null defaults let absent keys decode.
 */
package com.zensazo.etopaz.data.remote.dto.more_market

import androidx.annotation.Keep
import com.zensazo.etopaz.data.remote.dto.feed.events.EventMarket
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SingleGroupedEventMarketDetailData(
    val title: String? = null,
    val marketDetails: EventMarket? = null,
    val marketOutcomes: List<EventOutcomeData>? = null
)
