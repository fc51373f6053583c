package com.zensazo.etopaz.presentation.main.live

import kotlinx.coroutines.flow.FlowCollector

class BetSlipCollector(private val fragment: LiveFragment) : FlowCollector<List<FullEventModel>> {
    override suspend fun emit(value: List<FullEventModel>) {
        // Cached on every emission, but the bet slip state is only updated after the initial load.
        fragment.cachedBetSlipData = value
        if (!fragment.isInitialLoad) {
            fragment.updateBetSlipStateOptimized(value)
        }
    }
}
