/*
 * Maps each paging state to the visibility of the loading shimmer and the empty-list message.
 * Loaded hides both, Loading shows only the shimmer, and EndReached decides by item count.
 */
package com.zensazo.etopaz.presentation.main.home

import androidx.core.view.isVisible
import com.zensazo.etopaz.R
import com.zensazo.etopaz.databinding.FragmentHomeBinding
import com.zensazo.etopaz.presentation.main.live.LiveViewModel

internal fun HomeFragment.renderPagingState(
    binding: FragmentHomeBinding,
    it: LiveViewModel.PagingStates
) {
    when (it) {
        is LiveViewModel.PagingStates.Loaded -> {
            binding.constraintNoItems.isVisible = false
            binding.groupShimmer.isVisible = false
        }

        LiveViewModel.PagingStates.Loading -> {
            binding.groupShimmer.isVisible = true
            binding.constraintNoItems.isVisible = false
        }

        is LiveViewModel.PagingStates.EndReached -> {
            // If the end is reached with zero items, the empty message is shown, worded for
            // featured or live mode according to the view model state.
            if (it.itemCount == 0) {
                binding.constraintNoItems.isVisible = true
                binding.noItemsText.setText(
                    getString(
                        if (viewModel.state.value.isFeatured)
                            R.string.text_no_featured_items
                        else
                            R.string.string_there_is_not_any_live_event
                    )
                )
                binding.groupShimmer.isVisible = false
            } else {
                binding.groupShimmer.isVisible = false
                binding.constraintNoItems.isVisible = false
            }
        }

        // Initial only hides the empty message and leaves the shimmer as it was, for example still
        // visible after handleSportResponse shows it.
        LiveViewModel.PagingStates.Initial -> {
            binding.constraintNoItems.isVisible = false
        }
    }
}
