package com.zensazo.etopaz.presentation.betslip

import androidx.paging.compose.LazyPagingItems
import com.zensazo.etopaz.data.remote.dto.menu.my_bets.BetHistoryTicketDto

import kotlinx.coroutines.delay

/**
 * Waits 1.5 seconds first; cancelling the caller skips the refresh.
 */
suspend fun refreshOpenBets(
    fragment: BetSlipFragment,
    openBetsList: LazyPagingItems<BetHistoryTicketDto>
) {
    delay(1500)
    with(fragment) {
        openBetsViewModel.getBetHistoryFlow()
        openBetsList.refresh()
    }
}
