/*
 * Draws the heading of the accepted-bet view: a green success icon set above a themed title, both
 * centred horizontally in a single column.
 */
package com.zensazo.etopaz.presentation.betslip.accepted.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interSemiBold
import com.zensazo.etopaz.common.util.compose.themedColor

@Composable
fun BetAcceptedHeader(
    modifier: Modifier = Modifier,
) {
    // With Arrangement.Top, any extra height goes below the title, so the icon and title stay
    // together at the top.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The tint paints the whole vector in one fixed green, whatever colours the drawable
        // itself holds.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_success__2_),
            contentDescription = "Accepted Icon",
            modifier = Modifier.size(60.dp),
            tint = Color(0xFF3A9C1A)
        )
        Spacer(Modifier.height(12.dp))
        // The full width lets TextAlign.Center centre wrapped lines across the column. The text
        // colour follows the theme attribute.
        Text(
            text = stringResource(R.string.text_bet_accepted),
            modifier = Modifier.fillMaxWidth(),
            color = themedColor(R.attr.colorNeutral975AndNeutral1),
            fontSize = 24.sp,
            fontFamily = interSemiBold,
            textAlign = TextAlign.Center
        )
    }
}
