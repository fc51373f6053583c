/*
 * Draws the bet slip header: a title row with a coupon tab and, only while logged in, an open-bets
 * tab, a balance chip under it, and a down-arrow button at the far right. The selected tab lives
 * in one remembered string; taps and the login effect write it and then invoke the matching
 * callback, and each tab label reads it to pick a dark bold style when selected or a grey medium
 * one otherwise. The balance and arrow take their values and callback straight from the parameters
 * and keep no state.
 */
package com.zensazo.etopaz.presentation.betslip.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interBold
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.themedColor

/**
 * Which tab is selected is remembered here and changed by taps or by logging out, so the callbacks report each
 * change but the parent cannot set the selection.
 */
@Composable
fun BetSlipHeader(
    modifier: Modifier = Modifier,
    isLoggedIn: Boolean = false,
    onArrowDownClick: () -> Unit,
    balance: Double = 12.00,
    onBetSlipClick: () -> Unit,
    onOpenBetsClick: () -> Unit,
) {

    // Selected tab: "betSlip" or "openBets"
    var headerText by remember { mutableStateOf("betSlip") }

    // The effect is keyed on isLoggedIn, so it runs on first composition and again on each change
    // of that value. On first composition headerText is still "betSlip", so nothing happens.
    LaunchedEffect(isLoggedIn) {
        if (!isLoggedIn && headerText == "openBets") {
            headerText = "betSlip"
            // The callback runs after the state change, so the parent learns of the forced switch
            // the same way it learns of a tap.
            onBetSlipClick.invoke()
        }
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Column {

            Row {
                // indication = null removes the press ripple, and the remembered interaction
                // source stays the same across recompositions. Tapping the tab that is already
                // selected still invokes onBetSlipClick again.
                Text(
                    stringResource(id = R.string.text_coupon),
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            headerText = "betSlip"
                            onBetSlipClick.invoke()
                        }
                    ),
                    color = if (headerText == "betSlip") themedColor(R.attr.colorNeutral975AndNeutral1)
                    else themedColor(R.attr.colorNeutral600AndNeutral400),
                    fontSize = 18.sp,
                    fontFamily = if (headerText == "betSlip") interBold else interMedium
                )

                // If isLoggedIn turns false while "openBets" is selected, headerText is reset to
                // "betSlip" and onBetSlipClick reports the change.
                if (isLoggedIn) {
                    // The separator is always bold and dark, whichever tab is selected, and it
                    // appears only together with the open-bets tab.
                    Text(
                        text = "/",
                        modifier = Modifier.padding(horizontal = 2.dp),
                        fontSize = 18.sp,
                        fontFamily = interBold,
                        color = themedColor(R.attr.colorNeutral975AndNeutral1)
                    )

                    // This label follows the same pattern as the coupon tab, and tapping it while
                    // it is already selected invokes onOpenBetsClick again.
                    Text(
                        stringResource(id = R.string.text_open_bets),
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                headerText = "openBets"
                                onOpenBetsClick.invoke()
                            }
                        ),
                        color = if (headerText == "openBets") themedColor(R.attr.colorNeutral975AndNeutral1)
                        else themedColor(R.attr.colorNeutral600AndNeutral400),
                        fontSize = 18.sp,
                        fontFamily = if (headerText == "openBets") interBold else interMedium
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
            // The text comes from Double's default toString, so the default 12.00 shows as "12.0
            // AZN" and 12.5 shows as "12.5 AZN". The chip colour is a fixed blue at 20% alpha
            // rather than a themed attribute.
            Text(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color(0xFF128CB0).copy(alpha = 0.2f))
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                text = "$balance AZN",
                fontSize = 14.sp,
                fontFamily = interMedium,
                color = themedColor(R.attr.colorNeutral975AndNeutral1)
            )
        }

        // The weighted spacer takes all leftover width, which pushes the arrow to the right edge.
        // The Row's top alignment keeps the arrow level with the title row and not centred on the
        // whole column.
        Spacer(modifier = Modifier.weight(1f))
        // onArrowDownClick is passed through unchanged, and the button is drawn at 20dp.
        IconButton(
            onClick = onArrowDownClick,
            modifier = Modifier.size(20.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = "Arrow down icon",
                tint = themedColor(R.attr.colorNeutral600AndNeutral400)
            )
        }
    }
}
