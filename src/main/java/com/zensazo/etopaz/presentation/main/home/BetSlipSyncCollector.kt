/*
 * Forwards each emitted bet-slip list to the home fragment so its widget matches the current slip.
 */
package com.zensazo.etopaz.presentation.main.home

import kotlinx.coroutines.flow.FlowCollector

class BetSlipSyncCollector(private val fragment: HomeFragment) : FlowCollector<List<BetItem>> {
    override suspend fun emit(value: List<BetItem>) {
        fragment.syncWidgetWithBetSlip(value)
    }
}
