/*
 * Maps each home state from the view model to the fragment's selected sport type: featured, live
 * or picked.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class HomeStateObserver(
    private val model: LiveViewModel,
    private val fragment: HomeFragment
) {
    suspend fun observe(scope: CoroutineScope) {
        // collectLatest abandons a handler that is still running when a newer state arrives, so
        // the latest state is the one that gets applied.
        model.state.collectLatest { homeState ->
            // Featured takes precedence over live when both flags are set
            fragment.selectedSportType.setValue(
                when {
                    homeState.isFeatured -> HomeFragment.HomeSportType.FEATURED
                    homeState.isLiveSports -> HomeFragment.HomeSportType.LIVE
                    else -> HomeFragment.HomeSportType.PICKED
                }
            )
        }
    }
}
