/*
 * Fragment helpers for the my-bets screens that build option lists for a bottom sheet and open the
 * ticket-id, cash-out, confirm and cancel dialogs. generateBottomSheetOptions builds an option
 * list once, and generateOptionsAndSetOnClickListener attaches it to a button that shows a
 * ChooseOptionBottomSheetFragment on each click. The dialog helpers show on the activity's
 * fragment manager. Where a BetPagingAdapter is passed, the helper refreshes it after success so
 * the list reflects the changed ticket.
 */
package com.zensazo.etopaz.presentation.main.menu.my_bets.common.helper

import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarHandler
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutAmountResponse
import com.zensazo.etopaz.presentation.common.bottom_sheet.ChooseOptionBottomSheetFragment
import com.zensazo.etopaz.presentation.common.compose.snackbar.SnackbarDuration
import com.zensazo.etopaz.presentation.common.utility.BottomSheetButtonState
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.dialog.TicketIdDialogFragment
import com.zensazo.etopaz.presentation.main.menu.my_bets.open.cashout_cancel.CashOutCancelDialogType
import com.zensazo.etopaz.presentation.main.menu.my_bets.open.cashout_cancel.CashOutCancelTicketDialogFragment
import com.zensazo.etopaz.presentation.main.menu.my_bets.pagination.BetPagingAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> Fragment.generateBottomSheetOptions(
    values: List<T>,
    getString: (T) -> String,
    onClick: (T) -> Unit
): List<BottomSheetButtonState> {
    // Each value becomes a button that runs onClick and then dismisses the sheet. A Close button
    // is always appended last, so an empty list still yields one option and option indexes match
    // positions in values.
    return values.map { value ->
        BottomSheetButtonState(
            text = getString(value),
            onClick = { dialog ->
                onClick(value)
                dialog.dismiss()
            }
        )
    } + BottomSheetButtonState(
        text = this.getString(R.string.text_close),
        onClick = { dialog ->
            dialog.dismiss()
        }
    )
}

fun <T> Fragment.generateOptionsAndSetOnClickListener(
    values: List<T>,
    getString: (T) -> String,
    onClick: (T) -> Unit,
    button: Button,
    imageView: ImageView? = null,
    selectedOptionIndex: () -> Int,
) {
    // Options are built once at setup, so later changes to values are not seen.
    // selectedOptionIndex is read on each click, so the highlighted option tracks the current
    // selection.
    val amountOptions = generateBottomSheetOptions(values, getString, onClick)
    button.setOnClickListener {
        val chooseOptionBottomSheetFragment =
            ChooseOptionBottomSheetFragment.newInstance(
                amountOptions,
                selectedOptionIndex()
            )
        chooseOptionBottomSheetFragment.show(
            parentFragmentManager,
            "chooseOptionTag"
        )
    }
}

fun Fragment.showTicketIdDialog(ticketId: Long?) {
    // A null id shows nothing.
    ticketId?.let {
        // The message is resolved up front so the copy callback does not need the fragment's
        // context.
        val copiedMessage = getString(R.string.text_ticket_id_copied_successfully)
        TicketIdDialogFragment.newInstance(ticketId) {
            SnackbarHandler.showSnackbar(
                SnackbarData(
                    message = copiedMessage,
                    duration = SnackbarDuration.LONG.duration
                )
            )
        }.show(requireActivity().supportFragmentManager, "TicketIdDialog")
    }
}

/**
 * Passes the ticket number and the response's cashOutAmount. The caller's successEvent decides
 * what happens next, unlike the confirm and cancel helpers, which refresh the list themselves.
 */
fun Fragment.showCashOutDialog(ticketNumberAndCashOutAmount: Pair<String, CashOutAmountResponse>, successEvent : () -> Unit) {
    CashOutCancelTicketDialogFragment.newInstance(
        CashOutCancelDialogType.CASH_OUT,
        ticketNumberAndCashOutAmount.first,  onSuccess = successEvent,
        ticketNumberAndCashOutAmount.second.cashOutAmount
    )
        .show(requireActivity().supportFragmentManager, "CashOutCancelTicketDialog")
}

fun Fragment.showConfirmDialog(
    ticketNumberAndCashOutAmount: Pair<String, CashOutAmountResponse>,
    pagingAdapter: BetPagingAdapter
) {
    CashOutCancelTicketDialogFragment.newInstance(
        CashOutCancelDialogType.CONFIRM,
        ticketNumberAndCashOutAmount.first,
        onSuccess = {
            // Give the backend a moment before reloading the list
            lifecycleScope.launch {
                // The refresh waits 1.5 s inside lifecycleScope, so it is cancelled if the
                // fragment's lifecycle ends first.
                delay(1500L)
                pagingAdapter.refresh()
            }
        },
        ticketNumberAndCashOutAmount.second.cashOutAmount
    )
        .show(requireActivity().supportFragmentManager, "CashOutCancelTicketDialog")
}

fun Fragment.showCancelTicketDialog(betCode: String, pagingAdapter: BetPagingAdapter) {
    // Cancel passes no amount and refreshes immediately, without the delay used after confirming.
    CashOutCancelTicketDialogFragment.newInstance(
        CashOutCancelDialogType.CANCEL,
        betCode,
        onSuccess = { pagingAdapter.refresh() }
    )
        .show(
            requireActivity().supportFragmentManager,
            "CashOutCancelTicketDialog"
        )
}
