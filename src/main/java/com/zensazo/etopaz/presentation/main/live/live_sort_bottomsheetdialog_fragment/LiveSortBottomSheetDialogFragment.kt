/*
 * Shows three sort options in a bottom sheet and writes the chosen one to the shared
 * LiveViewModel. onBind reads the current state to highlight the active option, and setListeners
 * makes each button set sortId or sportSortId, depending on whether the live-sports view is
 * active. Each choice also clears previousSeasonState, passes the id as a string under
 * "KEY_LIVE_SORTING" to the previous back-stack entry, and pops the sheet.
 */
package com.zensazo.etopaz.presentation.main.live.live_sort_bottomsheetdialog_fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseBottomSheetDialogFragment
import com.zensazo.etopaz.databinding.FragmentLiveSortBottomSheetDialogBinding
import com.zensazo.etopaz.presentation.main.live.LiveViewModel

class LiveSortBottomSheetDialogFragment : BaseBottomSheetDialogFragment<FragmentLiveSortBottomSheetDialogBinding>() {


    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveSortBottomSheetDialogBinding
        get() = FragmentLiveSortBottomSheetDialogBinding::inflate

    /**
     * Scoped to main_nav_graph, so this sheet shares one LiveViewModel instance with the other
     * destinations in that graph.
     */
    private val liveViewModel: LiveViewModel by hiltNavGraphViewModels(R.id.main_nav_graph)

    /**
     * The state must be a HomeState or the cast throws. In live-sports mode a null sortId falls
     * back to 1, so isLiveSports=true with sortId=null highlights buttonByLeauge. Otherwise
     * sportSortId is used as is, and a value outside 1..3 highlights nothing.
     */
    override val onBind: (FragmentLiveSortBottomSheetDialogBinding.() -> Unit)
        get() = {
            // Sort ids: 1 = by league, 2 = by time, 3 = by MBN
            val sort = if ((liveViewModel.state.value as LiveViewModel.HomeState).isLiveSports) (liveViewModel.state.value as LiveViewModel.HomeState).sortId ?: 1 else
                (liveViewModel.state.value as LiveViewModel.HomeState).sportSortId
            when (sort) {
                1 -> {
                    buttonByLeauge.makeSelected()

                }
                2 -> {
                    buttonByTime.makeSelected()
                }
                3 -> {
                    buttonByMBN.makeSelected()
                }
            }
        }

    /**
     * Marks the active option with the blue500 colour and the semibold font; the other buttons
     * keep their layout styling.
     */
    private fun Button.makeSelected() {
        this.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue500))
        this.typeface = ResourcesCompat.getFont(requireContext(), R.font.inter_semibold)
    }

    override fun FragmentLiveSortBottomSheetDialogBinding.setListeners() {


        // Read once when the listeners are set, so every button writes to the field that matches
        // the mode at that moment.
        val isLiveState = (liveViewModel.state.value as LiveViewModel.HomeState).isLiveSports
        val navController = findNavController()
        apply {
            buttonByLeauge.setOnClickListener {

                if (isLiveState)
                    liveViewModel.updateState { copy(sortId = 1) }
                else
                    liveViewModel.updateState { copy(sportSortId = 1) }

                liveViewModel.previousSeasonState = null


                // The result is stored in the previous entry's SavedStateHandle before the pop, so
                // the screen underneath can read it once the sheet is gone.
                navController.previousBackStackEntry?.savedStateHandle?.set("KEY_LIVE_SORTING", "1")
                navController.popBackStack()
            }
            buttonByTime.setOnClickListener {
                if (isLiveState)
                    liveViewModel.updateState { copy(sortId = 2) }
                else
                    liveViewModel.updateState { copy(sportSortId = 2) }

                liveViewModel.previousSeasonState = null
                navController.previousBackStackEntry?.savedStateHandle?.set("KEY_LIVE_SORTING", "2")
                navController.popBackStack()
            }
            buttonByMBN.setOnClickListener {
                if (isLiveState)
                    liveViewModel.updateState { copy(sortId = 3) }
                else
                    liveViewModel.updateState { copy(sportSortId = 3) }

                liveViewModel.previousSeasonState = null
                navController.previousBackStackEntry?.savedStateHandle?.set("KEY_LIVE_SORTING", "3")
                navController.popBackStack()
            }
            // Closing changes no state and sends no result.
            buttonClose.setOnClickListener {
                navController.navigateUp()
            }
        }
    }
}
