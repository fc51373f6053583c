/*
 * When a non-null sport is selected, clears paging and the event list, shows the shimmer and hides
 * the empty view, then requests match descriptions for that sport.
 */
package com.zensazo.etopaz.presentation.main.sports

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zensazo.etopaz.databinding.FragmentSportsBinding
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun SportsFragment.observeSelectedSport(
    viewModel: LiveViewModel,
    binding: FragmentSportsBinding
) {
    viewModel.sportSelectedSport
        .filterNotNull()
        .collectLatest {
            // The reset runs as its own coroutine in the view lifecycle scope, so a newer
            // selection does not cancel it.
            viewLifecycleOwner.lifecycleScope.launch {
                // this@observeSelectedSport points at the fragment's own viewModel, not at the
                // parameter of the same name.
                this@observeSelectedSport.viewModel.paginationState.update { LiveViewModel.PagingStates.Initial }
                this@observeSelectedSport.viewModel.allSportEvents.update { emptyList() }
                listAdapter.submitList(emptyList())
                showShimmer(true)
                binding.constraintNoItems.visibility = View.GONE
            }
            sportTypeAdapter.notifyDataSetChanged()
            // Fall back to the default sport reference when the selection has none
            this@observeSelectedSport.viewModel.getMatchDescriptions(it.referenceId ?: "1:sr:sport:1")
        }
}
