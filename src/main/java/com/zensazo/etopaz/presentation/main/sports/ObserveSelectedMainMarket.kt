/*
 * Suspends while collecting the selected main market into a MainMarketCollector bound to this
 * fragment.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.presentation.main.live.LiveViewModel

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun SportsFragment.observeSelectedMainMarket(viewModel: LiveViewModel) {
    // Repeated equal values are dropped, so specifier selections are reset only when the market
    // really changes.
    viewModel.selectedMainMarket.distinctUntilChanged()
        .collect(
            MainMarketCollector(
                this
            )
        )
}
