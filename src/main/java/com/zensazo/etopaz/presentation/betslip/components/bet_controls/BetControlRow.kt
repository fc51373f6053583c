/*
 * Builds a compact bet-amount control: a decrement button, the current amount and an increment
 * button, all sharing the amount, minimum, closed flag, coroutine scope and job setter. The row
 * keeps no state; every change leaves through callbacks. The modifier extension adds tap and
 * long-press handling. A tap applies the adjustment once, clamped to a minimum. A long press
 * launches a coroutine that repeats the adjustment every 100 ms and hands its Job to the caller,
 * which must cancel it when the press ends, or it runs until the value stops changing.
 */
package com.zensazo.etopaz.presentation.betslip.components.bet_controls

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Both buttons receive the same scope and setJob, so their repeat jobs are reported through one
 * setter; isClosed reaches all three children.
 */
@Composable
fun BetControlRow(
    betAmount: Double,
    minBet: Double,
    scope: CoroutineScope,
    incrementInteractionSource: MutableInteractionSource,
    decrementInteractionSource: MutableInteractionSource,
    onMinusClick: () -> Unit,
    onPlusClick: () -> Unit,
    isClosed: Boolean = false,
    onAmountChange: (Double) -> Unit,
    setJob: (Job?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(themedColor(R.attr.colorNeutral50AndNeutral975))
            .height(30.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decrement Button
        DecrementButton(
            betAmount = betAmount,
            setBetAmount = { onMinusClick() },
            minBet = minBet,
            scope = scope,
            isClosed = isClosed,
            decrementInteractionSource = decrementInteractionSource,
            setJob = setJob,
        )

        // Current Bet Amount
        CurrentBetAmount(
            betAmount = betAmount,
            isClosed = isClosed,
            onAmountChange = onAmountChange
        )

        // Increment Button
        IncrementButton(
            betAmount = betAmount,
            setBetAmount = { onPlusClick() },
            minBet = minBet,
            isClosed = isClosed,
            scope = scope,
            incrementInteractionSource = incrementInteractionSource,
            setJob = setJob,
        )
    }
}

fun Modifier.adjustableBetAmount(
    coroutineScope: CoroutineScope,
    currentBetAmount: Double,
    minBetLimit: Double = 0.0,
    isClosed: Boolean = false,
    onBetAmountChanged: (Double) -> Unit,
    betAmountModifier: (Double) -> Double,
    setJob: (Job) -> Unit,
    interactionSource: MutableInteractionSource,
    onPlusClick: (Double) -> Unit = {},
): Modifier = composed {
    // enabled = !isClosed turns off both tap and long press when the bet is closed.
    this.then(
        Modifier.combinedClickable(
            interactionSource = interactionSource,
            indication = ripple(true, color = Color(0xFF128CB0)),
            enabled = !isClosed,
            onLongClick = {
                // Handle long press for incrementing/decrementing bet
                val job = coroutineScope.launch {
                    // The loop keeps its own running value, seeded from currentBetAmount as it was
                    // when the press started.
                    var betAmount = currentBetAmount
                    while (isActive) {
                        val newBetAmount =
                            betAmountModifier(betAmount).coerceAtLeast(minBetLimit)
                        // Stops once clamping pins the value: with minBetLimit 1.0, amount 1.5 and
                        // a step of -1, 1.5 becomes 1.0 and is emitted; the next step gives 0.0,
                        // which is clamped back to 1.0, so the loop breaks.
                        if (newBetAmount == betAmount) break // Stop if no change
                        betAmount = newBetAmount
                        onBetAmountChanged(betAmount)
                        // Runs after every step in either direction, with the amount just emitted.
                        onPlusClick(betAmount)
                        // Cancelling the job passed to setJob ends the repeat here or at the
                        // isActive check.
                        delay(100) // Short delay for repeated increments/decrements
                    }
                }
                setJob(job)
            },
            onClick = {
                // Handle tap for single increment/decrement
                val newBetAmount = betAmountModifier(currentBetAmount).coerceAtLeast(minBetLimit)
                onBetAmountChanged(newBetAmount)
                onPlusClick(newBetAmount)
            },
        )
    )
}
