/*
 * Forwards each emitted bet list to the fragment, which syncs its widget with the bet slip.
 */
package com.zensazo.etopaz.presentation.main.sports

import kotlinx.coroutines.flow.FlowCollector

class BetSlipSyncCollector(
    private val fragment: SportsFragment
) : FlowCollector<List<@JvmSuppressWildcards Any?>> {

    override suspend fun emit(betList: List<Any?>) {
       fragment.syncWidgetWithBetSlip(betList)
    }
}
