/*
 * Passes the open-bets parameters into BetSlipOpenBetsContent, which returns the content as a
 * function. That function is called here with a flag that is true only while the paging list's
 * refresh load is in progress.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.BetHistoryTicketDto
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.CashOutAmountResponse

/**
 * The open bets page: a shimmer while the list refreshes, then the open tickets with their
 * cash-out dialogs, and the error snackbar while showError is set.
 */
@Composable
fun OpenBetsTabContent(
    openBetList: LazyPagingItems<BetHistoryTicketDto>,
    getCashOutAmountClick: (String) -> Unit,
    cashOutAmountResponse: CashOutAmountResponse?,
    jobCancel: () -> Unit,
    cashOutClick: () -> Unit,
    cashOutLoading: Boolean,
    cashOutCompleted: Boolean,
    isFailure: Boolean,
    snackbarData: SnackbarData,
    showError: Boolean,
) {
    // A new MutableState is created, set to showError, each time showError changes. The open-bets
    // content can change it locally until the caller sends a new showError.
    val ioError = remember(showError) { mutableStateOf(showError) }
    // Only a refresh in the Loading state counts as loading. Appending more pages, or a failed
    // refresh, passes false.
    BetSlipOpenBetsContent(
        openBetList = openBetList,
        getCashOutAmountClick = getCashOutAmountClick,
        cashOutAmountResponse = cashOutAmountResponse,
        jobCancel = jobCancel,
        cashOutClick = cashOutClick,
        cashOutLoading = cashOutLoading,
        cashOutCompleted = cashOutCompleted,
        isFailure = isFailure,
        snackbarData = snackbarData,
        ioError = ioError
    )(openBetList.loadState.refresh is LoadState.Loading)
}
