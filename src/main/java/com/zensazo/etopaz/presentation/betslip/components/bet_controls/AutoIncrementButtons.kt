/*
 * Shows a row of fixed amount buttons for the bet slip. Each button hands its own amount to the
 * caller's setBetAmount callback when tapped. The composable keeps no state of its own, so the
 * caller decides what to do with the amount it receives.
 */
package com.zensazo.etopaz.presentation.betslip.components.bet_controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.themedColor

@Composable
fun AutoIncrementButtons(betAmount: Double, setBetAmount: (Double) -> Unit) {

    // The options are fixed in this order and rebuilt on each recomposition: 10, 20, 50 and 100.
    val incrementOptions = listOf(
        10.00,
        20.00,
        50.00,
        100.00
    )

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Buttons are laid out left to right, 8 dp apart, one for each option.
        incrementOptions.forEach { increment ->
            AutoIncrementButton(increment, setBetAmount, Modifier)
        }
    }
}

/**
 * Draws one rounded, tappable chip whose click passes the chip's own increment value to
 * setBetAmount.
 */
@Composable
fun AutoIncrementButton(
    increment: Double,
    setBetAmount: (Double) -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping comes before the background and click modifiers, so the fill and the touch ripple
    // both follow the 4 dp rounded corners. The chip is 30 dp tall and at most 60 dp wide.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color = themedColor(R.attr.colorNeutral25AndNeutral925))
            .clickable { setBetAmount.invoke( increment) }
            .height(30.dp)
            .widthIn(max = 60.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = increment.toInt().toString(),
            Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            color = themedColor(R.attr.colorNeutral975AndNeutral1),
            fontSize = 14.sp,
            fontFamily = interMedium
        )
    }
}
