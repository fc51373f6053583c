/*
 * Pairs one EventMarket with its list of grouped outcomes for kotlinx.serialization; neither field
 * has a default, so input missing either one fails to decode.
 */
package com.zensazo.etopaz.data.remote.dto.more_market

import androidx.annotation.Keep
import com.zensazo.etopaz.data.remote.dto.feed.events.EventMarket
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GroupedEventMarketDetailData(
    val marketDetails: EventMarket,
    val marketOutcomes: List<SingleGroupedEventMarketDetailData>,
)
