/*
 * Emits the non-banco items of each bet-slip list, after first asking the handler to generate
 * system combinations.
 */
package com.zensazo.etopaz.data.remote.utils

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class NonBancoItemsFlow(
    private val upstream: Flow<List<BetSlipItem>>,
    private val handler: BetSlipHandler,
) : Flow<List<BetSlipItem>> {
    override suspend fun collect(collector: FlowCollector<List<BetSlipItem>>) {
        upstream.collect { betList ->
            val nonBancoItems = betList.filter { !it.banco }

            // Runs before each emit, passing the minimum system size computed from the whole slip
            // and the count of non-banco items.
            handler.generateSystemCombinations(
                handler.minimumSystemBetSize(betList),
                nonBancoItems.size
            )

            collector.emit(nonBancoItems)
        }
    }
}
