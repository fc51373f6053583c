/*
 * Lays out the betslip stake controls: a max-stake button and a plus/minus amount row side by
 * side, with auto-increment buttons below. BetControls owns one coroutine scope, one job slot and
 * two interaction sources. It hands all of them to BetControlRow, which can store a job through
 * setJob. HandleInteractionSource watches each source and cancels whatever job is stored once the
 * press state turns false.
 */
package com.zensazo.etopaz.presentation.betslip.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.presentation.betslip.components.bet_controls.AutoIncrementButtons
import com.zensazo.etopaz.presentation.betslip.components.bet_controls.BetControlRow
import com.zensazo.etopaz.presentation.betslip.components.bet_controls.BetMaxButton
import kotlinx.coroutines.Job

@Composable
fun BetControls(
    modifier: Modifier = Modifier,
    initialBetAmount:Double = 0.5,
    minBet:Double =0.5,
    isClosed: Boolean =false,
    onBetChanged: (Double) -> Unit = {},
    onBetItemStakeMinus : ()-> Unit = {},
    onBetItemStakePlus : ()-> Unit = {},
    onAmountChange : (Double) -> Unit,
    onBetItemMaxStakeClick : ()-> Unit = {}
) {

    val scope = rememberCoroutineScope()
    // Holds only the most recent job: setJob overwrites the slot, and both release handlers cancel
    // whatever it holds at that moment.
    var job by remember { mutableStateOf<Job?>(null) }
    // Remembered so the same sources survive recomposition; a new instance each time would lose
    // the press state being observed.
    val interactionDecSource = remember { MutableInteractionSource() }
    val interactionIncSource = remember { MutableInteractionSource() }

    // Cancel the running job once the button is released
    HandleInteractionSource(interactionDecSource) { job?.cancel() }
    HandleInteractionSource(interactionIncSource) { job?.cancel() }



    Column(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While isClosed is true, this click is swallowed here, so the caller's max-stake
            // callback never runs.
            BetMaxButton(
                onBetItemMaxStakeClick = {
                    if (!isClosed) {
                        onBetItemMaxStakeClick()
                    }
                }
            )

            // initialBetAmount is passed straight through as the current amount, with no local
            // copy, so the caller must supply the updated value after each change.
            BetControlRow(
                betAmount = initialBetAmount,
                minBet = minBet,
                scope = scope,
                incrementInteractionSource = interactionIncSource,
                decrementInteractionSource = interactionDecSource,
                setJob = { job = it },
                onMinusClick = onBetItemStakeMinus,
                onPlusClick = onBetItemStakePlus,
                isClosed = isClosed,
                onAmountChange = onAmountChange
            )

        }
        Spacer(modifier = Modifier.height(8.dp))
        // Suggested amounts only reach onBetChanged while the bet is open.
        AutoIncrementButtons(
            betAmount = initialBetAmount,
            setBetAmount = {
                if (!isClosed) {
                    onBetChanged(it)
                }
            }
        )
    }
}

// Handle press interactions
@Composable
fun HandleInteractionSource(
    interactionSource: MutableInteractionSource,
    onPressRelease: () -> Unit
) {
    val isPressed by interactionSource.collectIsPressedAsState()

    // The effect restarts on every change of isPressed. On first composition isPressed is false,
    // so onPressRelease runs once with no press; with job still null, the cancel call does
    // nothing.
    LaunchedEffect(isPressed) {
        if (!isPressed) {
            onPressRelease()
        }
    }
}
