/*
 * Draws the plus end of a bet amount stepper, mirroring the minus control but with a step that
 * adds one and rounded end corners. Amount, minimum, closed flag, job slot and interaction source
 * all come from the caller and pass straight into adjustableBetAmount.
 */
package com.zensazo.etopaz.presentation.betslip.components.bet_controls

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Takes isClosed before scope, the reverse of DecrementButton's order, yet both pass them to
 * adjustableBetAmount in the same positions.
 */
@Composable
fun IncrementButton(
    betAmount: Double,
    setBetAmount: (Double) -> Unit,
    minBet: Double,
    isClosed: Boolean,
    scope: CoroutineScope,
    incrementInteractionSource: MutableInteractionSource,
    setJob: (Job?) -> Unit,
    modifier: Modifier = Modifier
) {
    // The step lambda maps 5.0 to 6.0; no upper bound is given here, only minBet.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp))
            .background(themedColor(R.attr.colorNeutral25AndNeutral925))
            .adjustableBetAmount(
                scope, betAmount, minBet,
                isClosed, setBetAmount,
                { i -> i + 1 }, setJob,
                incrementInteractionSource
            )
            .padding(horizontal = 10.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The tint is fixed at 0xFF128CB0 whatever the amount, unlike the minus icon.
        Icon(
            painterResource(id = R.drawable.ic_plus), contentDescription = "",
            modifier = Modifier.size(14.dp), tint = Color(0xFF128CB0)
        )
    }
}
