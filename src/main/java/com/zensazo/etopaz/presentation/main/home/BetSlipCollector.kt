package com.zensazo.etopaz.presentation.main.home

import kotlinx.coroutines.flow.FlowCollector

class BetSlipCollector(private val fragment: HomeFragment) : FlowCollector<List<BetSlipEvent>> {
    override suspend fun emit(betList: List<BetSlipEvent>) {
        // The cache is set before the update, so both use the same list.
        fragment.cachedBetSlipData = betList
        fragment.updateBetSlipStateOptimized(betList)
    }
}
