/*
 * Lays out three full-width buttons for a bet that has been accepted, stacked 12 dp apart in a
 * column aligned to the start. Each button only forwards its tap to a callback the caller passes
 * in, so the caller decides what viewing, copying and clearing do. The order on screen is fixed:
 * show bets, create again, clear.
 */
package com.zensazo.etopaz.presentation.betslip.accepted.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.presentation.betslip.components.BetActionButton

/**
 * The modifier applies only to the outer column. Each button gets a fresh full-width Modifier, so
 * padding set by the caller is not repeated on every button.
 */
@Composable
fun BetAcceptedActions(
    onViewTickets: () -> Unit,
    onCopyTicket: () -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        BetActionButton(
            text = stringResource(R.string.show_bets),
            backgroundColor = Color(0xFF107A9A),
            textColor = Color.White,
            onClick = onViewTickets,
            modifier = Modifier.Companion.fillMaxWidth(),
        )

        // Uses the same blue as the text but at 15% alpha, giving a lighter tinted background than
        // the solid first button.
        BetActionButton(
            text = stringResource(R.string.text_create_again),
            backgroundColor = Color(0xFF128CB0).copy(alpha = 0.15f),
            textColor = Color(0xFF128CB0),
            onClick = onCopyTicket,
            modifier = Modifier.Companion.fillMaxWidth(),
        )

        // The background comes from a theme attribute, so it changes with the current theme. The
        // grey text colour stays fixed.
        BetActionButton(
            text = stringResource(R.string.action_clear),
            backgroundColor = themedColor(R.attr.colorNeutral25AndNeutral975),
            textColor = Color(0xFF7A7A7A),
            onClick = onClear,
            modifier = Modifier.Companion.fillMaxWidth(),
        )
    }
}
