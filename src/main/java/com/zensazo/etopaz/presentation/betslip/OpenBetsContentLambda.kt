/*
 * Wraps a call to OpenBetsScreen as a Function2 over Composer and Int, so the screen can be run
 * again later with the same arguments. The constructor holds every screen argument, and invoke
 * passes them on together with the composer it receives.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.BetHistoryTicketDto
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutAmountResponse

class OpenBetsContentLambda(
    private val modifier: Modifier,
    private val items: LazyPagingItems<BetHistoryTicketDto>,
    private val onCashOutClick: (String) -> Unit,
    private val cashOutAmount: CashOutAmountResponse?,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val showDialog: Boolean,
    private val isLoading: Boolean,
    private val isEmpty: Boolean,
    private val index: Int,
    private val changedOther: Int
) : Function2<Composer, Int, Unit> {
    // Re-runs the screen with the captured arguments; the captured flags are forced to "changed".
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. The index is passed with its lowest bit set, so 4
        // becomes 5 and 5 stays 5.
        OpenBetsScreen(
            modifier,
            items,
            onCashOutClick,
            cashOutAmount,
            onDismiss,
            onConfirm,
            showDialog,
            isLoading,
            isEmpty,
            composer,
            index or 0b1,
            changedOther
        )
    }
}
