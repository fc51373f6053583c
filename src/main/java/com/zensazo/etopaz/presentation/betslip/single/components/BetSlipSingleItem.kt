/*
 * Shows one single bet as the shared combo row, with its close action, above the stake controls,
 * spaced 16 dp apart. Each BetControls callback is wrapped so the parent receives this betItem
 * along with any amount, letting one set of handlers serve every single bet in a list.
 */
package com.zensazo.etopaz.presentation.betslip.single.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.presentation.betslip.combo.components.BetSlipComboItem
import com.zensazo.etopaz.presentation.betslip.components.BetControls

/**
 * The stake buttons and max-stake callbacks default to no-ops, while close, amount change and
 * onPlus must be supplied by the caller.
 */
@Composable
fun BetSlipSingleItem(
    onCloseClick: (BetSlipItem) -> Unit,
    modifier: Modifier = Modifier,
    betItem: BetSlipItem,
    isClosed: Boolean = false,
    onBetItemStakeMinusClick: (BetSlipItem) -> Unit = {},
    onBetItemStakePlusClick: (BetSlipItem) -> Unit = {},
    onBetItemMaxStakeClick: (BetSlipItem) -> Unit = {},
    onAmountChange: (item: BetSlipItem, value: Double) -> Unit,
    onPlus: (item: BetSlipItem, amount: Double) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The combo item layout is reused for the bet row, which gets only the item and its
            // close callback.
            BetSlipComboItem(
                betItem = betItem,
                onCloseClick = onCloseClick
            )

            // The controls start from betItem.stake; values from onBetChanged are forwarded to
            // onPlus, while typed amounts go to onAmountChange, so the two paths reach different
            // handlers.
            BetControls(
                initialBetAmount = betItem.stake,
                isClosed = isClosed,
                onBetChanged = { onPlus(betItem, it) },
                onBetItemStakeMinus = {
                    onBetItemStakeMinusClick(betItem)
                },
                onBetItemStakePlus = {
                    onBetItemStakePlusClick(betItem)
                },
                onAmountChange = {
                    onAmountChange(betItem, it)
                },
                onBetItemMaxStakeClick = {
                    onBetItemMaxStakeClick(betItem)
                }
            )
        }
    }
}
