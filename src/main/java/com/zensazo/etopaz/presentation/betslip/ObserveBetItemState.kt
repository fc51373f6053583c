/*
 * Runs collectBetItemState for one bet slip item each time the fragment reaches STARTED. It
 * cancels that collection when the fragment drops below STARTED and starts it again on return.
 * Because repeatOnLifecycle suspends until the lifecycle is destroyed, the caller stays suspended
 * for the fragment's whole life.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.zensazo.etopaz.data.local.entity.BetSlipItem

suspend inline fun observeBetItemState(
    fragment: BetSlipFragment,
    betItem: BetSlipItem,
    isLoggedIn: State<Boolean>,
    betType: State<BetType>,
    totalStake: State<Double>,
    coefficient: State<String>,
    acceptanceType: State<BetAcceptanceType>,
    betCount: State<Int?>,
    selectedCombinations: State<List<String>>,
    betSlipItems: State<List<BetSlipItem>>
) = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
    collectBetItemState(
        fragment,
        betItem,
        isLoggedIn,
        betType,
        totalStake,
        coefficient,
        acceptanceType,
        betCount,
        selectedCombinations,
        betSlipItems
    )
}
