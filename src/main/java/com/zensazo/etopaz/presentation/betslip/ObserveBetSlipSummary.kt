/*
 * Runs collectBetSlipSummaryState each time the fragment reaches STARTED and cancels it when the
 * fragment falls below STARTED. The call suspends until the fragment's lifecycle is destroyed.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.zensazo.etopaz.data.local.entity.BetSlipItem

/**
 * Unlike observeBetItemState, betSlipItems comes before selectedCombinations here, so keep
 * positional callers in this order.
 */
suspend inline fun observeBetSlipSummary(
    fragment: BetSlipFragment,
    isLoggedIn: State<Boolean>,
    betType: State<BetType>,
    totalStake: State<Double>,
    coefficient: State<String>,
    acceptanceType: State<BetAcceptanceType>,
    betCount: State<Int?>,
    betSlipItems: State<List<BetSlipItem>>,
    selectedCombinations: State<List<String>>
) = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
    collectBetSlipSummaryState(
        fragment,
        isLoggedIn,
        betType,
        totalStake,
        coefficient,
        acceptanceType,
        betCount,
        betSlipItems,
        selectedCombinations
    )
}
