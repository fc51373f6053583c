/*
 * Renders the stake controls and the receipt summary of a combo bet slip as one lazy-list row.
 * Every stake edit from BetControls goes straight to the caller's express/system callbacks.
 * Nothing is stored in this item, so the shown stake, odds and wins change only when the caller
 * supplies a new item. The receipt reads the shared free-bet MutableState during composition, so
 * checking the free bet in the options row updates the free-bet amount shown here.
 */
package com.zensazo.etopaz.presentation.betslip.combo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.presentation.betslip.components.BetControls
import com.zensazo.etopaz.presentation.betslip.components.BetReceipt

data class BetSlipComboStakeItem(

    val totalStake: Double,
    val onExpressSystemStakeAmountClicked: (Int) -> Unit,
    val onExpressSystemStakeMinus: () -> Unit,
    val onExpressSystemStakePlus: () -> Unit,
    val onExpressSystemAmountChange: (Double) -> Unit,
    val onExpressSystemMaxStakeClick: () -> Unit,
    val betCount: Int,
    val freeBetAmount: Double,
    val coefficient: Double,
    val possibleWinAmount: Double,
    val totalWinAmount: Double,
    private val isFreeBetChecked: MutableState<Boolean>,
) {

    @Composable
    fun LazyItemScope.Content() {

        // The 10dp spacedBy puts an even gap between the controls and the receipt, and the 6dp
        // clip rounds the background behind both.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(themedColor(R.attr.colorNeutral1AndNeutral950))
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // onBetChanged converts the amount with toInt, which truncates toward zero: 12.75 is
            // passed on as 12, while the other callbacks pass their values unchanged.
            BetControls(
                initialBetAmount = totalStake,
                onBetChanged = { amount ->
                    onExpressSystemStakeAmountClicked(amount.toInt())
                },
                onBetItemStakeMinus = onExpressSystemStakeMinus,
                onBetItemStakePlus = onExpressSystemStakePlus,
                onAmountChange = onExpressSystemAmountChange,
                onBetItemMaxStakeClick = onExpressSystemMaxStakeClick
            )
            println("combo totalStake: " + totalStake)
            // The free-bet amount is shown only while the shared state is checked: with
            // freeBetAmount 5.0 and the box unchecked, the receipt gets 0.0. betCount is passed as
            // its decimal string.
            BetReceipt(
                totalStake = totalStake,
                numberOfBets = "$betCount",
                totalOdds = coefficient,
                possibleWin = possibleWinAmount,
                freeBetAmount = if (isFreeBetChecked.value) freeBetAmount else 0.0,
                netWin = totalWinAmount
            )
        }
        // As in the options row, this 8dp gap lies outside the rounded background and spaces this
        // row from the next list item.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
