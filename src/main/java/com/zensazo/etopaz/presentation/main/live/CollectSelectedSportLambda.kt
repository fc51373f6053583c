/*
 * On each new non-null selected sport, resets paging, the event list and the loading and empty
 * views, then requests match descriptions for that sport with arguments chosen by the live type in
 * state. collectLatest cancels the handling of a previous sport if a new one arrives first.
 */
package com.zensazo.etopaz.presentation.main.live

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zensazo.etopaz.databinding.FragmentLiveBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CollectSelectedSportLambda(
    private val viewModel: LiveViewModel,
    private val fragment: LiveFragment,
    private val binding: FragmentLiveBinding
) {
    suspend operator fun invoke(){
        viewModel.selectedSport.filterNotNull()
            .distinctUntilChanged()
            .collectLatest { sport ->

                // Reset paging and the event list before loading the new sport
                fragment.viewLifecycleOwner.lifecycleScope.launch {

                    fragment.viewModel.paginationState.update {
                        LiveViewModel.PagingStates.Initial
                    }

                    fragment.viewModel.allSportEvents.update { emptyList() }
                    fragment.listAdapter.submitList(emptyList())
                    binding.groupShimmer.isVisible = true
                    binding.constraintNoItems.isVisible = false
                }

                fragment.sportTypeAdapter.notifyDataSetChanged()



                // Schedule mode falls back to ALL for a sport without a reference id and passes
                // true; other modes fall back to a fixed id.
                when (viewModel.state.value.liveType){

                    LiveType.LIVE_SCHEDULE->{
                        fragment.viewModel.getMatchDescriptions(sport.referenceId?:"ALL",true)
                    }

                    else -> {
                        fragment.viewModel.getMatchDescriptions(sport.referenceId?:"1:sr:sport:1")
                    }
                }
            }
    }
}
