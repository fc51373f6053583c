/*
 * A chip with a fixed height that calls onBetItemMaxStakeClick when tapped. It has no enabled or
 * loading state of its own.
 */
package com.zensazo.etopaz.presentation.betslip.components.bet_controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.themedColor

/**
 * Asks for the largest stake the server allows, in the same 30dp chip style as the quick amounts.
 */
@Composable
fun BetMaxButton(
    onBetItemMaxStakeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clipping comes before the background and click handling, so both use the 4dp corners. The
    // height is fixed at 30dp whatever the text size.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(themedColor(R.attr.colorNeutral25AndNeutral925))
            .clickable { onBetItemMaxStakeClick() }
            .height(30.dp),
        contentAlignment = Alignment.Center
    ) {
        // The padding is applied to the text inside the 30dp box, so it widens the chip and leaves
        // its height unchanged.
        Text(
            text = stringResource(R.string.text_max),
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            color = themedColor(R.attr.colorNeutral975AndNeutral1),
            fontSize = 14.sp,
            fontFamily = interMedium
        )
    }
}
