/*
 * Suspends while collecting current match descriptions into a MainMarketsCollector bound to this
 * fragment.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.presentation.main.live.LiveViewModel

suspend fun SportsFragment.observeCurrentMatchDescriptions(viewModel: LiveViewModel) {
    viewModel.currentMatchDescriptionsData.collect(
        MainMarketsCollector(
            this
        )
    )
}
