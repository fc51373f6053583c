/*
 * Reacts to each outright flag emission by showing or hiding the bet type strip and redrawing the
 * event list.
 */
package com.zensazo.etopaz.presentation.main.sports

import android.view.View
import com.zensazo.etopaz.databinding.FragmentSportsBinding
import kotlinx.coroutines.flow.FlowCollector

class OutrightFlowCollector(
    private val binding: FragmentSportsBinding,
    private val fragment: SportsFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True hides the bet type row. False shows it again and clears the selected tournament
        // category component id in the model state before the list refresh.
        if (value) {
            binding.recyclerViewBetTypes.visibility = View.GONE
            fragment.listAdapter.notifyDataSetChanged()
        } else {
            binding.recyclerViewBetTypes.visibility = View.VISIBLE
            fragment.viewModel.updateState { it.copy(uniqueTournamentCategoryComponentId = null) }
            fragment.listAdapter.notifyDataSetChanged()
        }
    }
}
