/*
 * Stores each emitted bet slip list on the fragment, and passes it to the fragment's optimized
 * state update only once initial loading is over.
 */
package com.zensazo.etopaz.presentation.main.live

import kotlinx.coroutines.flow.FlowCollector

class BetSlipCollector(private val fragment: LiveFragment) : FlowCollector<List<com.zensazo.etopaz.data.local.entity.BetSlipItem>> {
    override suspend fun emit(value: List<com.zensazo.etopaz.data.local.entity.BetSlipItem>) {
        fragment.cachedBetSlipData = value
        if (!fragment.isInitialLoad) {
            fragment.updateBetSlipStateOptimized(value)
        }
    }
}
