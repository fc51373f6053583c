/*
 * Collects the view model's sports data flow into a sport-type list collector bound to the given
 * fragment and binding.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.databinding.FragmentSportsBinding
import com.zensazo.etopaz.presentation.main.live.LiveViewModel

class SportsDataCollector(
    private val model: LiveViewModel,
    private val fragment: SportsFragment,
    private val binding: FragmentSportsBinding
) {
    suspend fun collectSports() {
        // Suspends until the flow completes or the caller's coroutine is cancelled.
        model.sportsData.collect(
            SportTypeListCollector(
                fragment = fragment,
                binding = binding
            )
        )
    }
}
