/*
 * Resets the home feed for a newly chosen sport: it sets paging to Initial, empties the stored and
 * displayed events, shows the shimmer, redraws the sport type list and then requests that sport's
 * match descriptions.
 */
package com.zensazo.etopaz.presentation.main.home

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zensazo.etopaz.data.remote.dto.home.SportResponse
import com.zensazo.etopaz.databinding.FragmentHomeBinding
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun HomeFragment.handleSportResponse(
    it: SportResponse,
    binding: FragmentHomeBinding
) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewModel.paginationState.update { LiveViewModel.PagingStates.Initial }
        viewModel.allSportEvents.update { emptyList() }
        listAdapter.submitList(emptyList())
        binding.groupShimmer.isVisible = true
        binding.constraintNoItems.isVisible = false
    }
    sportTypeAdapter.notifyDataSetChanged()
    // A null referenceId falls back to a fixed default id, so descriptions are still requested.
    viewModel.getMatchDescriptions(
        it.referenceId ?: "1:sr:sport:1"
    )
}
