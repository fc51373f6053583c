/*
 * Shows either a loading shimmer or the open-bets list in the bet slip, and can lay a snackbar
 * over the bottom of the list. A BetSlipOpenBetsContent is built with the paging items, the
 * cash-out callbacks and the state flags, and is then called like a composable with the current
 * loading state. All constructor values except snackbarData and ioError pass unchanged to
 * OpenBetsScreen. Those two only decide whether the snackbar overlay is drawn.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.BetHistoryTicketDto
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutAmountResponse
import com.zensazo.etopaz.presentation.common.compose.snackbar.Snackbar

class BetSlipOpenBetsContent(
    private val openBetList: LazyPagingItems<BetHistoryTicketDto>,
    private val getCashOutAmountClick: (String) -> Unit,
    private val cashOutAmountResponse: CashOutAmountResponse?,
    private val jobCancel: () -> Unit,
    private val cashOutClick: () -> Unit,
    private val cashOutLoading: Boolean,
    private val cashOutCompleted: Boolean,
    private val isFailure: Boolean,
    private val snackbarData: SnackbarData,
    private val ioError: MutableState<Boolean>
) {

    /**
     * Because of the invoke operator, callers write content(isLoading) inside their own
     * composable.
     */
    @Composable
    operator fun invoke(isLoading: Boolean) {
        // While isLoading is true, only the shimmer is drawn, and the snackbar is not shown even
        // if ioError is set.
        if (isLoading)
            OpenBetsShimmer()
        else
            Box(modifier = Modifier.fillMaxSize()) {
                // The constructor's cashOutLoading reaches OpenBetsScreen as its isLoading. It is
                // separate from the isLoading parameter of invoke, which decides whether the list
                // is drawn at all.
                OpenBetsScreen(
                    betList = openBetList,
                    getCashOutAmountClick = getCashOutAmountClick,
                    cashOutAmountResponse = cashOutAmountResponse,
                    jobCancel = jobCancel,
                    cashOutClick = cashOutClick,
                    isLoading = cashOutLoading,
                    cashOutCompleted = cashOutCompleted,
                    isFailure = isFailure,
                )

                // Reading ioError.value here means the block recomposes when that MutableState
                // changes.
                if (ioError.value) {
                    // Both conditions must hold: the message must be non-null, and it must not
                    // contain the substring "still". Otherwise nothing is drawn even while ioError
                    // is true.
                    if (snackbarData.message != null && !snackbarData.message!!.contains("still"))
                        // The snackbar is placed in the parent Box, so it floats over the list at
                        // the bottom center, 16dp up, rather than pushing the list.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .padding(bottom = 16.dp)
                        ) {
                            Snackbar(
                                modifier = Modifier.fillMaxWidth(),
                                snackbarData = snackbarData
                            )
                        }
                }
            }
    }
}
