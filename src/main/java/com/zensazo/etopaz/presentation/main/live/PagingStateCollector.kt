/*
 * Maps each paging state onto the loading shimmer and the no-items view of the live screen. Only a
 * finished load with zero items shows the no-items view. Loading shows the shimmer, while loaded
 * and end-reached hide it.
 */
package com.zensazo.etopaz.presentation.main.live

import androidx.core.view.isVisible
import com.zensazo.etopaz.databinding.FragmentLiveBinding
import kotlinx.coroutines.flow.FlowCollector

class PagingStateCollector(private val binding: FragmentLiveBinding) :
    FlowCollector<LiveViewModel.PagingStates> {
    override suspend fun emit(value: LiveViewModel.PagingStates) {

        when (value) {

            is LiveViewModel.PagingStates.Initial -> {
                // Shimmer visibility is left unchanged here; the sport-change reset shows it
                // alongside this state.
                binding.constraintNoItems.isVisible = false
            }

            is LiveViewModel.PagingStates.Loading -> {
                binding.groupShimmer.isVisible = true
                binding.constraintNoItems.isVisible = false
            }

            is LiveViewModel.PagingStates.Loaded -> {
                binding.constraintNoItems.isVisible = false
                binding.groupShimmer.isVisible = false
            }

            is LiveViewModel.PagingStates.EndReached -> {

                // Example: EndReached with itemCount 0 shows the empty view; with 5 it only hides
                // the shimmer.
                when (value.itemCount) {
                    0 -> {

                        binding.constraintNoItems.isVisible = true
                        binding.groupShimmer.isVisible = false
                    }

                    else -> {
                        binding.groupShimmer.isVisible = false
                        binding.constraintNoItems.isVisible = false
                    }

                }

            }
        }



    }
}
