/*
 * Renders a bet slip summary as a rounded, padded column of label/value rows. BetReceipt turns
 * each figure into display text, adding two-decimal formatting and the ₼ sign where it is money,
 * and hands each pair to ReceiptRow. ReceiptRow puts the label at the left and the value at the
 * right edge. The bonus and system rows appear only on their conditions, while the other five
 * always show in fixed order.
 */
package com.zensazo.etopaz.presentation.betslip.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interBold
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.formatToTwoDecimalPlaces

@Composable
fun BetReceipt(
    modifier: Modifier = Modifier,
    totalStake: Double,
    numberOfBets: String,
    totalOdds: Double,
    possibleWin: Double,
    freeBetAmount: Double? = 0.0,
    netWin: Double,
    systemVisibility: Boolean = false,
    systemValue: String = "",
) {
    // Clipping comes before padding, so the rounded corners follow the column's outer bounds and
    // the 8dp horizontal padding only insets the rows; spacedBy puts 8dp between each visible row.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ReceiptRow(
            text = stringResource(R.string.total_stake),
            value = "${formatToTwoDecimalPlaces(totalStake)} ₼"
        )
        // The bonus row shows for any non-null amount other than 0.0, so the default of 0.0 hides it;
        // AnimatedVisibility animates it in and out instead of removing it at once.
        AnimatedVisibility((freeBetAmount ?: 0.0) != 0.0) {
            ReceiptRow(
                text = stringResource(R.string.text_bonus_amount),
                value = "${freeBetAmount?.let { formatToTwoDecimalPlaces(it) }} ₼"
            )
        }
        // The system row is added or dropped at once, with no animation, and shows systemValue as
        // given, without formatting or currency sign.
        if(systemVisibility){
            ReceiptRow(
                text = stringResource(R.string.text_system),
                value = "${systemValue}",
                valueColor = themedColor(R.attr.colorNeutral600AndNeutral400),
                fontSize = 14,
                fontFamily = interMedium
            )
        }
        // numberOfBets is already a String and is shown unformatted.
        ReceiptRow(
            text = stringResource(R.string.text_number_of_bets),
            value = numberOfBets.toString(),
            valueColor = themedColor(R.attr.colorNeutral600AndNeutral400),
            fontSize = 14,
            fontFamily = interMedium
        )
        // Odds are formatted to two decimals but, unlike the money rows, get no ₼ sign and use the
        // muted value style.
        ReceiptRow(
            text = stringResource(R.string.text_total_odds),
            value = formatToTwoDecimalPlaces(totalOdds),
            valueColor = themedColor(R.attr.colorNeutral600AndNeutral400),
            fontSize = 14,
            fontFamily = interMedium
        )
        // The formatter's parameter is named possibleWin, so this row and the net win row below
        // both pass their amount through that name.
        ReceiptRow(
            text = stringResource(R.string.text_possible_win),
            value = "${formatToTwoDecimalPlaces(possibleWin = possibleWin)} ₼"
        )

        ReceiptRow(
            text = stringResource(R.string.text_net_win),
            value = "${formatToTwoDecimalPlaces(possibleWin  = netWin)} ₼"
        )
    }
}

@Composable
fun ReceiptRow(
    text: String,
    value: String,
    modifier: Modifier = Modifier,
    valueColor: Color = themedColor(R.attr.colorNeutral975AndNeutral1),
    fontSize: Int = 14,
    fontFamily: FontFamily = interBold,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label style is fixed: muted color, 14sp, medium weight, whatever the caller passes.
        Text(
            text = text,
            color = themedColor(R.attr.colorNeutral600AndNeutral400),
            fontSize = 14.sp,
            fontFamily = interMedium
        )
        // Only the value takes the caller's color, font and size, with the Int size turned into sp
        // here.
        Text(
            text = value,
            color = valueColor,
            fontSize = fontSize.sp,
            fontFamily = fontFamily
        )
    }
}
