/*
 * Shows six label and value rows, spaced 8dp apart, under a 24dp top gap. The three amounts fall
 * back to 0.0 when null and are followed by the manat sign.
 */
package com.zensazo.etopaz.presentation.betslip.accepted.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.utility.formatToTwoDecimalPlaces
import com.zensazo.etopaz.presentation.betslip.accepted.BetDetailData
import com.zensazo.etopaz.presentation.betslip.components.ReceiptRow

/**
 * The accepted ticket's details under the header: its id, the bet and event counts, the stake,
 * the tax and the net win, one receipt row each.
 */
@Composable
fun BetDetailsText(
    data: BetDetailData,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The id label's placeholder gets an empty argument, so the label shows without the id,
        // and the id appears in the value column.
        ReceiptRow(text = stringResource(R.string.text_id, ""), value = data.id)
        ReceiptRow(text = stringResource(R.string.text_number_of_bets), value = data.betCount.toString())
        ReceiptRow(text = stringResource(R.string.text_matches), value = data.eventCount.toString())
        // A null amount is formatted as 0.0, so the row always shows a number.
        ReceiptRow(text = stringResource(R.string.total_stake), value = "${formatToTwoDecimalPlaces(data.stake ?: 0.0)} ₼")
        ReceiptRow(text = stringResource(R.string.text_bet_tax), value = "${formatToTwoDecimalPlaces(data.betTax ?: 0.0)} ₼")
        ReceiptRow(text = stringResource(R.string.text_net_win), value = "${formatToTwoDecimalPlaces(data.netWin ?: 0.0)} ₼")
    }
}
