/*
 * Merges six source flows into one stream of subscription payloads. Whenever any source emits,
 * combine rebuilds a SubscribeData from the latest value of every source. The account number is
 * read from the handler at that moment.
 */
package com.zensazo.etopaz.common.util.network

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.data.remote.socket.SubscribeData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedSubscribeDataFlow(
    private val flows: Array<Flow<Any?>>,
    private val handler: SocketHandler
) : Flow<SubscribeData> {
    override suspend fun collect(collector: FlowCollector<SubscribeData>) {
        // Values are cast by position: 0 is the String event id, 1 the Boolean live flag, 2 the
        // banner ids, 3 the visible event ids, 4 the bet slip items and 5 the Boolean e-sports
        // flag. A wrong order or type throws during collection, and nothing is emitted until every
        // source has produced a value.
        combine(*flows) { values ->
            val allMarketsEventIdValue = values[0] as String
            val isLiveValue = values[1] as Boolean
            val bannersIdValue = values[2] as List<String>
            val visibleEventsIdValue = values[3] as List<String>
            val betSlipItemsValue = values[4] as List<BetSlipItem>
            // A season item whose seasonId is null yields "", so the list still has one entry for
            // each bet slip item.
            val betSlipEventsIdValue = betSlipItemsValue.map {
                // Season events (type 2) are subscribed by their season id
                if (it.eventType == 2) it.seasonId ?: "" else it.eventId
            }
            val isESportValue = values[5] as Boolean

            // eventType is always "regular" here, whatever the types of the bet slip items are.
            SubscribeData(
                allMarketsEventId = allMarketsEventIdValue,
                accountNumber = handler.getUserNumber(),
                betLines = betSlipEventsIdValue,
                eventType = "regular",
                banners = bannersIdValue,
                events = visibleEventsIdValue,
                isESports = isESportValue,
                isLive = isLiveValue
            )
        }.collect(collector)
    }
}
