/*
 * On each emitted map of bet-slip items, fully redraws the fragment's list adapter; the map's
 * contents are not read.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.coroutines.flow.FlowCollector

class ListAdapterRefreshCollector(
    private val fragment: SportsFragment
) : FlowCollector<Map<String, BetSlipItem>> {

    override suspend fun emit(value: Map<String, BetSlipItem>) {
        fragment.listAdapter.notifyDataSetChanged()
    }
}
