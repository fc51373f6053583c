/*
 * Holds one betting market from an event feed as a serializable value: its ids, status flags,
 * localized names, outcomes and specifiers.
 */
package com.zensazo.etopaz.data.remote.dto.feed.events

import androidx.annotation.Keep
import com.zensazo.etopaz.data.remote.dto.more_market.EventOutcomeData
import com.zensazo.etopaz.data.remote.dto.more_market.NameData
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class EventMarket(
    val id: String? = null,
    var frozen: Boolean? = null,
    var status: Int? = null,
    var feedSeasonResponseDynamic: Boolean? = null,
    val eventRefId: String? = null,
    var marketHash: String,
    var groupedName: NameData? = null,
    var outcomes: List<EventOutcomeData>? = emptyList(),
    var outcomeNames: Map<String?, NameData?>? = emptyMap(),
    var names: NameData? = null,
    var specifiers: Map<String, String>? = null,
    var nextBetStopDate: Long? = null,
    var mbn: Int? = null,
    var marketRefId: String,
    var marketName: String? = null
)
