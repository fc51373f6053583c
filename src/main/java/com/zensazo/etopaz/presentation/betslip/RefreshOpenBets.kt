package com.zensazo.etopaz.presentation.betslip

import androidx.paging.compose.LazyPagingItems

import kotlinx.coroutines.delay

/**
 * Waits 1.5 seconds first; cancelling the caller skips the refresh.
 */
suspend fun refreshOpenBets(
    fragment: BetSlipFragment,
    openBetsList: LazyPagingItems<OpenBets.OpenBetListData>
) {
    delay(1500)
    with(fragment) {
        openBetsViewModel.betHistoryFlow
        openBetsList.refresh()
    }
}
