/*
 * Maps each bet-slip list from the upstream flow to whether it holds more than 25 items.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class ItemCountOverTwentyFiveFlow(
    private val upstream: Flow<List<BetSlipItem>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // There is no deduplication, so 25 items emit false and 26 emit true.
        upstream.collect { betList ->
            collector.emit(betList.size > 25)
        }
    }
}
