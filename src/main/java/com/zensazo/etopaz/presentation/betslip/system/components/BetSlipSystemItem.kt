/*
 * Renders one system-bet slip row: a narrow "B" strip on the left toggles banco, and
 * BetSlipComboItem draws the rest of the row. The strip holds no state of its own. It reports the
 * requested value through onBancoClick, and its look changes only once the caller passes back a
 * betItem with the updated banco flag.
 */
package com.zensazo.etopaz.presentation.betslip.system.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.data.local.entity.BetSlipItem
import com.zensazo.etopaz.presentation.betslip.combo.components.BetSlipComboItem

@Composable
fun BetSlipSystemItem(
    onCloseClick: (BetSlipItem) -> Unit,
    betItem: BetSlipItem,
    onBancoClick: (BetSlipItem, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Animating the color makes a banco toggle fade between the fixed accent and the themed
    // neutral instead of jumping.
    val bancoBackgroundColor by animateColorAsState(
        targetValue = if (betItem.banco) Color(0xFFE50D2E) else themedColor(R.attr.colorNeutral75AndNeutral900)
    )
    // IntrinsicSize.Min gives the row a bounded height, so the strip's fillMaxHeight stretches to
    // the combo item's height rather than filling the parent.
    Row(modifier.height(IntrinsicSize.Min), Arrangement.Start, Alignment.Top) {
        Box(
            Modifier
                .background(bancoBackgroundColor)
                .fillMaxHeight()
                .padding(horizontal = 2.dp)
                .clickable {
                    // Sends the negated current flag, so banco false requests true.
                    onBancoClick.invoke(betItem, !betItem.banco)
                },
            Alignment.Center
        ) {
            Text(
                "B",
                color = if (betItem.banco) {
                    Color.White
                } else {
                    Color(0xFF7A7A7A)
                },
                fontSize = 12.sp,
                fontFamily = interMedium
            )
        }
        // This vertical padding adds to the row height that the strip stretches to fill.
        BetSlipComboItem(
            betItem,
            onCloseClick,
            Modifier.padding(vertical = 8.dp)
        )
    }
}
