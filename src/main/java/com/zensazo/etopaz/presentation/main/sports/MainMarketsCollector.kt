/*
 * Feeds the main markets of each emitted match description into the fragment's main-market
 * adapter.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MatchDescription
import kotlinx.coroutines.flow.FlowCollector

class MainMarketsCollector(
    private val fragment: SportsFragment,
) :  FlowCollector<MatchDescription?> {
    override suspend fun emit(matchDescription: MatchDescription?) {
        // A null description gives the adapter a null list.
        fragment.mainMarketAdapter.submitList(matchDescription?.mainMarkets)
    }
}
