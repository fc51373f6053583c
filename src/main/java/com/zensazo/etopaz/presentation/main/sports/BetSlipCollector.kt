/*
 * Stores each emitted bet-slip list on the fragment so its list adapter can read it, then redraws
 * that adapter.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import kotlinx.coroutines.flow.FlowCollector

class BetSlipCollector(
    private val fragment: SportsFragment
) : FlowCollector<List<BetSlipItem>> {

    override suspend fun emit(value: List<BetSlipItem>) {
        fragment.cachedBetSlipData = value
        // Redraw is skipped in outright mode; the cast assumes the state holds a HomeState.
        if (!(fragment.viewModel.state.value as LiveViewModel.HomeState).isOutright) {
            fragment.listAdapter.notifyDataSetChanged()
        }
    }
}
