/*
 * Draws the minus end of a bet amount stepper; its touch handling comes from the shared
 * adjustableBetAmount modifier, given a step that subtracts one. The caller owns the amount, the
 * job slot and the interaction source, and this composable only forwards them.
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
 * Holds no state of its own, so each new betAmount from the caller recomposes it and refreshes the
 * icon tint.
 */
@Composable
fun DecrementButton(
    betAmount: Double,
    setBetAmount: (Double) -> Unit,
    minBet: Double,
    scope: CoroutineScope,
    isClosed: Boolean,
    decrementInteractionSource: MutableInteractionSource,
    setJob: (Job?) -> Unit,
    modifier: Modifier = Modifier
) {

    // Clip precedes background so the fill keeps the rounded start corners, and
    // adjustableBetAmount precedes padding so it spans the whole padded box; its step maps 5.0 to
    // 4.0.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp))
            .background(themedColor(R.attr.colorNeutral25AndNeutral925))
            .adjustableBetAmount(
                scope, betAmount, minBet,
                isClosed, setBetAmount,
                { i -> i - 1 }, setJob,
                decrementInteractionSource
            )
            .padding(horizontal = 10.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // With minBet 1.0, an amount of 1.5 tints the icon 0xFF128CB0, while 1.0 or less tints it
        // 0xFF7A7A7A.
        Icon(
            painterResource(id = R.drawable.ic_minus), contentDescription = "",
            modifier = Modifier.size(14.dp), tint = if (betAmount > minBet)
                Color(0xFF128CB0) else Color(0xFF7A7A7A)
        )

    }
}
