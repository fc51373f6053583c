/*
 * Shows a bottom-sheet dialog that cancels a ticket, offers a cash-out, or confirms one, choosing
 * its layout from the CashOutCancelDialogType held in its arguments. newInstance packs the type,
 * ticket number, success callback and optional amount into the arguments. initViews reads them
 * back into dialogData and wires each button either as a view click listener or as a Compose click
 * target. Cancel and cash-out requests go to the fragment-scoped CashOutCancelViewModel, whose
 * successEvent runs the callback and closes the dialog. The activity-scoped OpenBetsViewModel has
 * its repeating request stopped when a button closes the dialog and again when the fragment is
 * destroyed.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.open.cashout_cancel

import com.zensazo.etopaz.common.base.BaseBottomSheetDialogFragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.isVisible
import com.zensazo.etopaz.common.util.compose.blue500
import com.zensazo.etopaz.common.util.compose.interSemiBold
import com.zensazo.etopaz.common.util.compose.neutral1
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.databinding.FragmentCashoutCancelTicketDialogBinding
import com.zensazo.etopaz.presentation.main.menu.my_bets.open.OpenBetsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class CashOutCancelTicketDialogFragment :
    Hilt_CashOutCancelTicketDialogFragment<FragmentCashoutCancelTicketDialogBinding>() {

    /**
     * Gives the superclass the generated binding's three-argument inflate function as a reference,
     * so no inflation happens in this class.
     */
    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCashoutCancelTicketDialogBinding
        get() = FragmentCashoutCancelTicketDialogBinding::inflate

    /**
     * Returns a lambda that does nothing; the views and their listeners are set up in initViews
     * and setListeners instead.
     */
    override val onBind: (FragmentCashoutCancelTicketDialogBinding) -> Unit
        get() = {}

    /**
     * Scoped to this fragment, so its loading flag and success event belong to this dialog alone.
     */
    private val viewModel: CashOutCancelViewModel by viewModels()
    /**
     * Scoped to the host activity, so stopRepeatingRequest reaches the same instance that other
     * fragments of that activity get through activityViewModels.
     */
    private val openBetsViewModel: OpenBetsViewModel by activityViewModels()

    /**
     * Null until initViews reads the arguments, and changed afterwards only by
     * updateCashOutAmount. The CONFIRM Yes button, observeValues and setListeners all read it when
     * they run, not when the views were built.
     */
    private var dialogData: CashOutCancelDialogData? = null

    /**
     * Replaces only the amount in dialogData and shows it in the amount label; if dialogData is
     * null it stays null, but the label is still set. Because the CONFIRM Yes button reads
     * dialogData at click time, a cash-out made after this call sends newAmount, for example 12.5
     * instead of an earlier 10.0. The label uses Double.toString, so 10.0 is passed to the string
     * resource as "10.0".
     */
    fun updateCashOutAmount(newAmount: Double) {
        dialogData = dialogData?.copy(cashOutAmount = newAmount)
        binding.groupAmount.isVisible()
        binding.textViewAmount.text = getString(R.string.text_azn, newAmount.toString())
    }

    override fun FragmentCashoutCancelTicketDialogBinding.initViews() {
        // If the arguments are missing, dialogData stays null and the let below sets up nothing,
        // which leaves the dialog with empty buttons.
        dialogData = arguments?.getParcelable(KEY_DIALOG_DATA)

        dialogData?.let { data ->
            when (data.dialogType) {
                CashOutCancelDialogType.CANCEL -> {
                    binding.textViewMessage.text = getString(R.string.text_are_you_sure_you_want_to_cancel_the_ticket)

                    // CANCEL gives its second button ("Yes") a click listener that cancels the
                    // ticket, and its first ("No") one that closes the dialog.
                    binding.buttonSecond.setOnClickListener {
                        viewModel.cancelTicket(data.ticketNumber)
                    }
                    // Both CANCEL faces come from DialogButtonText: No on the light themed
                    // background and Yes filled with blue500.
                    binding.buttonFirst.setContent { DialogButtonText(R.string.text_no, filled = false) }
                    binding.buttonFirst.setOnClickListener { dismiss() }
                    binding.buttonSecond.setContent { DialogButtonText(R.string.text_yes, filled = true) }
                }

                CashOutCancelDialogType.CASH_OUT -> {
                    // CASH_OUT and CONFIRM need an amount to show. Without one the dialog closes
                    // at once, and return@let skips the rest of the set-up for this type.
                    if (data.cashOutAmount == null) {
                        dismiss()
                        return@let
                    }
                    binding.groupAmount.isVisible()
                    binding.textViewAmount.text = getString(R.string.text_azn, data.cashOutAmount.toString())
                    binding.textViewMessage.text = getString(R.string.cashout_coupon)

                    // The cash-out button dismisses the dialog and runs onSuccess straight away,
                    // without any view-model request, so any follow-up is left to the onSuccess
                    // callback.
                    binding.buttonFirst.setContent {
                        // indication = null turns off the press ripple; remember keeps the same
                        // interaction source across recompositions.
                        val interaction = remember { MutableInteractionSource() }

                        Box(
                            modifier = Modifier
                                .background(blue500, shape = RoundedCornerShape(6.dp))
                                .clickable(interactionSource = interaction, indication = null) {
                                    dismiss()
                                    data.onSuccess()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(R.string.action_cashout),
                                color = neutral1,
                                fontSize = 16.sp,
                                fontFamily = interSemiBold
                            )
                        }
                    }

                    // This Cancel face has no clickable modifier; its click behaviour comes from
                    // the listener set on buttonSecond in setListeners.
                    binding.buttonSecond.setContent {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    themedColor(R.attr.colorBlue500Alpha15AndBlue500Alpha25),
                                    shape = RoundedCornerShape(6.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(R.string.text_cancel),
                                color = blue500,
                                fontSize = 16.sp,
                                fontFamily = interSemiBold
                            )
                        }
                    }
                }

                CashOutCancelDialogType.CONFIRM -> {
                    if (data.cashOutAmount == null) {
                        dismiss()
                        return@let
                    }
                    binding.groupAmount.isVisible()
                    binding.textViewAmount.text = getString(R.string.text_azn, data.cashOutAmount.toString())
                    binding.textViewMessage.text = getString(R.string.text_are_you_sure_you_want_to_cashout_the_ticket)

                    // The No button dismisses the dialog and stops the shared repeating request,
                    // but does not run onSuccess.
                    binding.buttonFirst.setContent {
                        val interaction = remember { MutableInteractionSource() }

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    themedColor(R.attr.colorBlue500Alpha15AndBlue500Alpha25),
                                    shape = RoundedCornerShape(6.dp)
                                )
                                .clickable(interactionSource = interaction, indication = null) {
                                    dismiss()
                                    openBetsViewModel.stopRepeatingRequest()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(R.string.text_no),
                                color = blue500,
                                fontSize = 16.sp,
                                fontFamily = interSemiBold
                            )
                        }
                    }

                    binding.buttonSecond.setContent {
                        // While isLoadingCashOut is true, a spinner replaces the Yes label. The
                        // state is collected only while the lifecycle is at least STARTED.
                        val isLoading by viewModel.isLoadingCashOut.collectAsStateWithLifecycle()
                        val interaction = remember { MutableInteractionSource() }

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    blue500,
                                    shape = RoundedCornerShape(6.dp)
                                )
                                .clickable(interactionSource = interaction, indication = null) {
                                    // Reads dialogData rather than data, so an amount set through
                                    // updateCashOutAmount is the one sent. The dialog stays open
                                    // here and closes later through successEvent in observeValues.
                                    dialogData?.cashOutAmount?.let {
                                        viewModel.cashOutTicket(data.ticketNumber, it)
                                    }
                                    openBetsViewModel.stopRepeatingRequest()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            if (isLoading) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(16.dp),
                                    color = neutral1,
                                    strokeWidth = 2.dp
                                )
                            } else {
                                Text(
                                    text = stringResource(R.string.text_yes),
                                    color = neutral1,
                                    fontSize = 16.sp,
                                    fontFamily = interSemiBold
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun FragmentCashoutCancelTicketDialogBinding.observeValues() {
        // The CONFIRM and CANCEL dialogs react to a success event; each calls onSuccess before
        // dismissing, so the dialog stays open until its request succeeds.
        viewModel.successEvent.observe(viewLifecycleOwner) {
            // CASH_OUT is left out because its own button already runs onSuccess and dismisses the
            // dialog.
            dialogData?.let { data ->
                if (data.dialogType == CashOutCancelDialogType.CONFIRM || data.dialogType == CashOutCancelDialogType.CANCEL) {
                    data.onSuccess()
                    dismiss()
                }
            }
        }
    }

    override fun FragmentCashoutCancelTicketDialogBinding.setListeners() {
        // Outside the cancel dialog, whose second button cancels the ticket, a click on
        // buttonSecond both closes the dialog and stops the repeating request on the shared view
        // model.
        if (dialogData?.dialogType == CashOutCancelDialogType.CANCEL) return
        binding.buttonSecond.setOnClickListener {
            dismiss()
            openBetsViewModel.stopRepeatingRequest()
        }
    }

    /**
     * Stops the repeating request whenever the fragment is destroyed, however the dialog was
     * closed. This call can follow an earlier stop made by one of the buttons.
     */
    override fun onDestroy() {
        super.onDestroy()
        openBetsViewModel.stopRepeatingRequest()
    }

    companion object {
        /**
         * The single Bundle key under which newInstance stores the whole CashOutCancelDialogData
         * and initViews reads it back.
         */
        private const val KEY_DIALOG_DATA = "KEY_DIALOG_DATA"

        /**
         * cashOutAmount defaults to null, which suits CANCEL; a CASH_OUT or CONFIRM dialog built
         * without an amount closes as soon as initViews runs.
         */
        fun newInstance(
            dialogType: CashOutCancelDialogType,
            ticketNumber: String,
            onSuccess: () -> Unit,
            cashOutAmount: Double? = null
        ): CashOutCancelTicketDialogFragment {
            val fragment = CashOutCancelTicketDialogFragment()
            // The data class, including the onSuccess callback, is stored as one Parcelable value
            // under KEY_DIALOG_DATA.
            fragment.arguments = bundleOf(
                KEY_DIALOG_DATA to CashOutCancelDialogData(
                    dialogType = dialogType,
                    ticketNumber = ticketNumber,
                    onSuccess = onSuccess,
                    cashOutAmount = cashOutAmount
                )
            )
            return fragment
        }
    }
}

/** A dialog button's face: its word on the blue, or the light blue, background. */
@Composable
private fun DialogButtonText(text: Int, filled: Boolean) {
    // text is a string resource id such as R.string.text_no. filled = true gives neutral1 text on
    // blue500, and false gives blue500 text on the themed light background.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (filled) blue500 else themedColor(R.attr.colorBlue500Alpha15AndBlue500Alpha25),
                shape = RoundedCornerShape(6.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(text),
            color = if (filled) neutral1 else blue500,
            fontSize = 16.sp,
            fontFamily = interSemiBold
        )
    }
}
