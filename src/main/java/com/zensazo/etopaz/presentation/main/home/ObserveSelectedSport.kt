/*
 * Routes each new non-null sport selection into handleSportResponse and skips repeats of the same
 * sport.
 */
package com.zensazo.etopaz.presentation.main.home

import com.zensazo.etopaz.databinding.FragmentHomeBinding
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun HomeFragment.observeSelectedSport(
    it: LiveViewModel,
    binding: FragmentHomeBinding
) {
    it.selectedSport
        .filterNotNull()
        .distinctUntilChanged()
        .collectLatest {
            handleSportResponse(it, binding)
        }
}
