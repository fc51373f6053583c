/*
 * Feeds the main markets from each match-description emission to the market adapter; a null
 * response submits a null list.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.presentation.main.live.LiveViewModel

internal suspend fun HomeFragment.observeMatchDescriptions(it: LiveViewModel) {
    it.currentMatchDescriptionsData.collect { mainResponse ->
        mainMarketAdapter.submitList(mainResponse?.mainMarkets)
    }
}
