/*
 * Submits each emitted sport list to the sport-type adapter, then scrolls the sport row to the
 * selected sport and redraws it.
 */
package com.zensazo.etopaz.presentation.main.sports

import com.zensazo.etopaz.data.remote.dto.home.SportResponse
import com.zensazo.etopaz.databinding.FragmentSportsBinding
import com.zensazo.etopaz.presentation.main.live.LiveViewModel
import kotlinx.coroutines.flow.FlowCollector

class SportTypeListCollector(
    private val fragment: SportsFragment,
    private val binding: FragmentSportsBinding
) : FlowCollector<List<SportResponse>> {

    private fun scrollToSelectedSport() {
        val currentList = fragment.sportTypeAdapter.currentList
        // Matches reference ids against the state's selected sport; no match gives -1.
        val position = currentList.indexOfFirst {
            it.referenceId ==
                (fragment.viewModel.state.value as LiveViewModel.HomeState).sportSelectedSport?.referenceId
        }
        binding.recyclerViewGameTypes.scrollToPosition(position)
        fragment.sportTypeAdapter.notifyDataSetChanged()
    }

    override suspend fun emit(value: List<SportResponse>) {
        // The callback runs once the new list is committed, so the lookup sees that list.
        fragment.sportTypeAdapter.submitList(value) {
            scrollToSelectedSport()
        }
    }
}
