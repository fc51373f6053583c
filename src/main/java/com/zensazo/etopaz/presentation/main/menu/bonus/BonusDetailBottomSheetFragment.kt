/*
 * Shows one bonus's details in a bottom sheet. The bonus data arrives through navigation
 * arguments. initViews limits the height of the description area, fills in fixed strings and the
 * formatted expiry time, and makes the description scrollable. The close button dismisses the
 * dialog.
 */
package com.zensazo.etopaz.presentation.main.menu.bonus

import com.zensazo.etopaz.common.base.BaseBottomSheetDialogFragment

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.getScreenHeight
import com.zensazo.etopaz.common.extension.setHeight
import com.zensazo.etopaz.common.util.utility.convertTimestampToFormattedDate
import com.zensazo.etopaz.databinding.FragmentBonusDetailBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class BonusDetailBottomSheetFragment : Hilt_BonusDetailBottomSheetFragment<FragmentBonusDetailBottomSheetBinding>() {

    /**
     * Parsed lazily from the fragment's arguments on first access, which happens inside initViews.
     */
    private val args by navArgs<BonusDetailBottomSheetFragmentArgs>()
    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBonusDetailBottomSheetBinding
        get() = FragmentBonusDetailBottomSheetBinding::inflate

    override val onBind: FragmentBonusDetailBottomSheetBinding.() -> Unit
        get() = {}

    override fun FragmentBonusDetailBottomSheetBinding.initViews() {
        // Description area takes at most 45% of the screen height
        scrollViewDescription.setHeight((requireActivity().getScreenHeight() * 0.45).roundToInt())
        textViewBonusType.text = getString(R.string.text_sports)
        // If bonusData or expiresAt is null, the safe calls give null and the text view is left
        // empty. The pattern uses a 24-hour clock with seconds.
        textViewCreditedDate.text = args.bonusData?.expiresAt?.convertTimestampToFormattedDate(
            "dd.MM.yyyy HH:mm:ss"
        )
        textViewDescription.text = getString(R.string.text_bonus_details_bottom_sheet)
        // Combined with the capped scroll view height, this lets a long description scroll instead
        // of stretching the sheet.
        textViewDescription.movementMethod = ScrollingMovementMethod()
    }

    override fun FragmentBonusDetailBottomSheetBinding.setListeners() {
        buttonClose.setOnClickListener {
            dialog?.dismiss()
        }
    }
}
