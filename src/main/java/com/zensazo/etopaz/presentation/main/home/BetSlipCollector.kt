/*
 * Caches each emitted bet slip list on the fragment, then asks the fragment to update the bet slip
 * state from that list.
 */
package com.zensazo.etopaz.presentation.main.home

import kotlinx.coroutines.flow.FlowCollector
import com.zensazo.etopaz.data.local.entity.BetSlipItem

class BetSlipCollector(private val fragment: HomeFragment) : FlowCollector<List<BetSlipItem>> {
    override suspend fun emit(betList: List<BetSlipItem>) {
        fragment.cachedBetSlipData = betList
        fragment.updateBetSlipStateOptimized(betList)
    }
}
