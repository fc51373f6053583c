/*
 * Shows the live events screen: it wires the filter, sort and bet slip buttons to navigation and
 * shows the title of the current sort choice. It reads the view model's state as
 * LiveViewModel.HomeState to get the sort id and the selected sport. A flag for whether the
 * specifier bottom sheet is open is cleared on resume and on pause. Helpers in the companion
 * object scroll to the selected sport and load its match descriptions.
 */
package com.zensazo.etopaz.presentation.main.live

import androidx.navigation.fragment.findNavController
import com.zensazo.etopaz.MainNavGraphDirections
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.util.enums.EventSortType
import com.zensazo.etopaz.databinding.FragmentLiveBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveFragment : Hilt_LiveFragment<FragmentLiveBinding>() {
    /**
     * Exposed as a plain field with no getter or setter.
     */
    @JvmField
    var isSpecifierBottomSheetOpen: Boolean = false

    override fun onResume() {
        super.onResume()
        // The flag starts false each time the screen comes back to the foreground.
        isSpecifierBottomSheetOpen = false
    }

    override fun onPause() {
        super.onPause()
        isSpecifierBottomSheetOpen = false
    }

    override fun setListeners(binding: FragmentLiveBinding) {
        binding.buttonFilter.setOnClickListener {
            findNavController().navigate(LiveFragmentDirections.actionLiveFragmentToLiveFilterBottomSheetDialogFragment())
        }
        // Picks the EventSortType whose id, read as an integer, equals the state's sortId. If
        // sortId is null, 1 is used. The text stays null when no context is attached.
        binding.textViewSortByTime.text = context?.let { ctx ->
            EventSortType.values().find { it.id.toIntOrNull() == (viewModel.state.value as LiveViewModel.HomeState).sortId ?: 1 }!!.title.let {
                ctx.getString(it)
            }
        }
        binding.buttonSortFilter.setOnClickListener {
            findNavController().navigate(LiveFragmentDirections.actionLiveFragmentToLiveSortBottomSheetDialogFragment())
        }
        binding.buttonBackgroundMyBets.setOnClickListener { view ->
            if (!view.isEnabled) return@setOnClickListener
            // Disable the button briefly to ignore repeated taps
            view.isEnabled = false
            this@LiveFragment.safeNavigate(MainNavGraphDirections.actionGlobalBetSlipFragment())
            // The button is enabled again 500 ms after the tap.
            view.postDelayed({ view.isEnabled = true }, 500L)
        }
        binding.imageViewOpen.setOnClickListener {
            this@LiveFragment.safeNavigate(MainNavGraphDirections.actionGlobalBetSlipFragment())
        }
    }

    companion object {
        private fun LiveFragment.onSportSelected(
            binding: FragmentLiveBinding,
            viewModel: LiveViewModel,
            data: String
        ) {
            // Finds the adapter row whose referenceId matches the selected sport's referenceId.
            sportTypeAdapter.currentList.indexOfFirst {
                it.referenceId == ((this@onSportSelected.viewModel.state.value as LiveViewModel.HomeState).selectedSport?.referenceId)
            }.let {
                binding.recyclerViewGameTypes.scrollToPosition(it)
            }
            // Redraws every row so the adapter can show the new selection.
            sportTypeAdapter.notifyDataSetChanged()
            // When no sport is selected, "1:sr:sport:1" is passed instead.
            viewModel.getMatchDescriptions(((this@onSportSelected.viewModel.state.value as LiveViewModel.HomeState).selectedSport?.referenceId)?:"1:sr:sport:1")
        }

        private fun LiveFragment.onSpecifierBottomSheetChanged(
            data: Boolean
        ) {
            // The flag is set to false whatever value data holds.
            isSpecifierBottomSheetOpen = false
        }
    }
}
