/*
 * Shows a bottom sheet with seven time filter buttons labelled from the shared LiveViewModel's
 * liveTimeModels, and highlights the one whose label matches the timeFilter navigation argument.
 * Tapping a date button stores the matching model as currentLiveTimeFilter, clears
 * previousSeasonState, writes "KEY_LIVE_SCHEDULE_SORTING" to the previous back stack entry and
 * pops. The close button writes "KEY_LIVE_SCHEDULE_SORTING_CANCEL" instead. Any other dismissal
 * goes through onDismiss, which writes the same cancel key and pops. The isLeavingViaButton flag
 * keeps onDismiss from repeating that work after a button has already navigated.
 */
package com.zensazo.etopaz.presentation.main.live.live_sort_bottomsheetdialog_fragment

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseBottomSheetDialogFragment
import com.zensazo.etopaz.common.extension.findIndexed
import com.zensazo.etopaz.databinding.FragmentLiveScheduleFilterBottomSheetDialogBinding
import com.zensazo.etopaz.presentation.main.live.LiveViewModel

class LiveScheduleFilterBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<FragmentLiveScheduleFilterBottomSheetDialogBinding>() {
    /**
     * Scoped to main_nav_graph, so this is the same instance the screens in that graph use. A
     * filter stored here is already in the state when the previous screen resumes after the pop.
     */
    private val liveViewModel by hiltNavGraphViewModels<LiveViewModel>(R.id.main_nav_graph)
    private val args : LiveScheduleFilterBottomSheetDialogFragmentArgs by navArgs()
    /**
     * Every button listener sets this to true right before popBackStack. Popping closes the sheet
     * and runs onDismiss, which must then skip its cancel report and second pop.
     */
    private var isLeavingViaButton = false

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveScheduleFilterBottomSheetDialogBinding
        get() = FragmentLiveScheduleFilterBottomSheetDialogBinding::inflate

    /**
     * Requires liveTimeModels to hold at least seven entries, because indices 0 to 6 are read
     * directly. Example: if timeFilter equals the third model's label, the index in the found pair
     * is 2, timeFilterIndex becomes 3, and buttonDate3 is highlighted.
     */
    override val onBind: FragmentLiveScheduleFilterBottomSheetDialogBinding.() -> Unit
        get() = {
            // 1-based position of the current time filter; falls back to the first button when not found
            val timeFilterIndex = (liveViewModel.state.value.liveTimeModels
                .findIndexed { it.label == args.timeFilter }?.second ?: 0) + 1

            buttonDate1.text = liveViewModel.state.value.liveTimeModels[0].label
            buttonDate2.text = liveViewModel.state.value.liveTimeModels[1].label
            buttonDate3.text = liveViewModel.state.value.liveTimeModels[2].label
            buttonDate4.text = liveViewModel.state.value.liveTimeModels[3].label
            buttonDate5.text = liveViewModel.state.value.liveTimeModels[4].label
            buttonDate6.text = liveViewModel.state.value.liveTimeModels[5].label
            buttonDate7.text = liveViewModel.state.value.liveTimeModels[6].label

            when (timeFilterIndex) {
                // If the matching model sits beyond the seventh entry, the index exceeds 7 and no
                // button gets highlighted.
                1 -> makeSelected(buttonDate1)
                2 -> makeSelected(buttonDate2)
                3 -> makeSelected(buttonDate3)
                4 -> makeSelected(buttonDate4)
                5 -> makeSelected(buttonDate5)
                6 -> makeSelected(buttonDate6)
                7 -> makeSelected(buttonDate7)
            }
        }

    /**
     * When the sheet is dismissed without a button, reports a cancel to the previous entry through
     * the "KEY_LIVE_SCHEDULE_SORTING_CANCEL" key before leaving. If there is no previous entry,
     * nothing is reported but the pop still runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A button exit has already written its key and popped, so nothing else is done here.
        if (isLeavingViaButton) return
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "KEY_LIVE_SCHEDULE_SORTING_CANCEL","3")
        findNavController().popBackStack()
    }

    /**
     * Only the chosen button is restyled; the other six keep the styling from the layout.
     */
    private fun makeSelected(button: Button) {
        button.setTextColor(ContextCompat.getColor(requireContext(),R.color.blue500))
        button.typeface = ResourcesCompat.getFont(requireContext(),R.font.inter_semibold)
    }

    override fun FragmentLiveScheduleFilterBottomSheetDialogBinding.setListeners() {
        // Captured once during listener setup and reused by every click handler below.
        val navController = findNavController()

        buttonDate1.setOnClickListener {
            // The model is found by comparing labels with the button's text, which onBind copied
            // from this same list. If the list has changed since then and no label matches, null
            // is stored as the filter.
            liveViewModel.updateState { state ->
                state.copy(currentLiveTimeFilter = liveViewModel.state.value.liveTimeModels.firstOrNull { it.label == buttonDate1.text  })
            }
            // Cleared on every date pick, but not on close or dismiss.
            liveViewModel.previousSeasonState = null
            // Signals a completed selection to the screen underneath; the value "3" is the same
            // one the cancel key carries.
            navController.previousBackStackEntry?.savedStateHandle?.set("KEY_LIVE_SCHEDULE_SORTING", "3")
            // Must come before popBackStack, because the pop triggers onDismiss and that method
            // reads this flag.
            isLeavingViaButton = true
            navController.popBackStack()
        }

        // Same sequence as buttonDate1, using this button's label.
        buttonDate2.setOnClickListener {
            liveViewModel.updateState { state ->
                state.copy(currentLiveTimeFilter = liveViewModel.state.value.liveTimeModels.firstOrNull { it.label == buttonDate2.text  })
            }
            liveViewModel.previousSeasonState = null
            navController.previousBackStackEntry?.savedStateHandle?.set("KEY_LIVE_SCHEDULE_SORTING", "3")
            isLeavingViaButton = true
            navController.popBackStack()
        }

        buttonDate3.setOnClickListener {
            liveViewModel.updateState { state ->
                state.copy(currentLiveTimeFilter = liveViewModel.state.value.liveTimeModels.firstOrNull { it.label == buttonDate3.text  })
            }
            liveViewModel.previousSeasonState = null
            navController.previousBackStackEntry?.savedStateHandle?.set("KEY_LIVE_SCHEDULE_SORTING", "3")
            isLeavingViaButton = true
            navController.popBackStack()
        }

        buttonDate4.setOnClickListener {
            liveViewModel.updateState { state ->
                state.copy(currentLiveTimeFilter = liveViewModel.state.value.liveTimeModels.firstOrNull { it.label == buttonDate4.text  })
            }
            liveViewModel.previousSeasonState = null
            navController.previousBackStackEntry?.savedStateHandle?.set("KEY_LIVE_SCHEDULE_SORTING", "3")
            isLeavingViaButton = true
            navController.popBackStack()
        }

        buttonDate5.setOnClickListener {
            liveViewModel.updateState { state ->
                state.copy(currentLiveTimeFilter = liveViewModel.state.value.liveTimeModels.firstOrNull { it.label == buttonDate5.text  })
            }
            liveViewModel.previousSeasonState = null
            navController.previousBackStackEntry?.savedStateHandle?.set("KEY_LIVE_SCHEDULE_SORTING", "3")
            isLeavingViaButton = true
            navController.popBackStack()
        }

        buttonDate6.setOnClickListener {
            liveViewModel.updateState { state ->
                state.copy(currentLiveTimeFilter = liveViewModel.state.value.liveTimeModels.firstOrNull { it.label == buttonDate6.text  })
            }
            liveViewModel.previousSeasonState = null
            navController.previousBackStackEntry?.savedStateHandle?.set("KEY_LIVE_SCHEDULE_SORTING", "3")
            isLeavingViaButton = true
            navController.popBackStack()
        }

        // Same sequence as the other date buttons. All seven write the same key and value, so the
        // receiver can tell which filter was picked only from currentLiveTimeFilter.
        buttonDate7.setOnClickListener {
            liveViewModel.updateState { state ->
                state.copy(currentLiveTimeFilter = liveViewModel.state.value.liveTimeModels.firstOrNull { it.label == buttonDate7.text  })
            }
            liveViewModel.previousSeasonState = null
            navController.previousBackStackEntry?.savedStateHandle?.set("KEY_LIVE_SCHEDULE_SORTING", "3")
            isLeavingViaButton = true
            navController.popBackStack()
        }

        // Reports a cancel just as onDismiss does, but sets the flag first so the dismissal does
        // not report it twice. The filter and previousSeasonState are left unchanged.
        buttonClose.setOnClickListener {
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "KEY_LIVE_SCHEDULE_SORTING_CANCEL","3")
            isLeavingViaButton = true
            navController.popBackStack()
        }
    }
}
