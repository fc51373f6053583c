/*
 * Shows a free bet's description in a bottom sheet whose scrollable area has a fixed height based
 * on the screen height. The DTO arrives through navArgs and is read once in initViews. The close
 * button dismisses the dialog.
 */
package com.zensazo.etopaz.presentation.main.menu.free_bet

import com.zensazo.etopaz.common.base.BaseBottomSheetDialogFragment

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.zensazo.etopaz.common.extension.getScreenHeight
import com.zensazo.etopaz.common.extension.setHeight
import com.zensazo.etopaz.databinding.FragmentFreeBetDetailBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class FreeBetDetailBottomSheetFragment :
    Hilt_FreeBetDetailBottomSheetFragment<FragmentFreeBetDetailBottomSheetBinding>() {

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFreeBetDetailBottomSheetBinding
        get() = FragmentFreeBetDetailBottomSheetBinding::inflate

    private val args: FreeBetDetailBottomSheetFragmentArgs by navArgs()

    override val onBind: (binding: FragmentFreeBetDetailBottomSheetBinding) -> Unit
        get() = {}

    override fun FragmentFreeBetDetailBottomSheetBinding.initViews() {
        // Sets the scroll area to 45% of the screen height, rounded. For example, a 2000 px screen
        // gives 900 px, so long descriptions scroll instead of stretching the sheet.
        binding.scrollViewDescription.setHeight((requireActivity().getScreenHeight() * 0.45).roundToInt())
        // With no freeBetData in the arguments, the text is set to null.
        binding.textViewDescription.text = args.freeBetData?.description
        // Lets the TextView scroll its own text inside the fixed-height area.
        binding.textViewDescription.movementMethod = ScrollingMovementMethod()
    }


    override fun FragmentFreeBetDetailBottomSheetBinding.setListeners() {
        binding.buttonClose.setOnClickListener {
            // If the fragment has no dialog, the click does nothing.
            dialog?.dismiss()
        }
    }
}
