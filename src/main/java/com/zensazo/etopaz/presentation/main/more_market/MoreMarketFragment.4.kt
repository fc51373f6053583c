/*
 * Draws a tappable market header whose looks are driven entirely by its parameters, with no state
 * of its own. A tap on the row body and a tap on the trailing icon button both call
 * onDropdownClicked; the caller owns the collapsed flag and passes it back in. isCollapsed selects
 * the corner shape, the arrow icon and its spoken label. A null name or number is drawn as empty
 * text rather than rejected.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.interSemiBold
import com.zensazo.etopaz.common.util.compose.neutral1
import com.zensazo.etopaz.common.util.compose.themedColor

// Market header row: colored MBN badge, market name and a dropdown button.
// The bottom corners are rounded only while collapsed.
@Composable
fun MarketHeader(
    modifier: Modifier,
    marketName: String?,
    mbn: Int?,
    isCollapsed: Boolean,
    onDropdownClicked: () -> Unit
) {
    // clip comes before background and clickable, so both the fill and the click ripple stay
    // inside the rounded shape. The nested IconButton takes its own taps, so one tap triggers the
    // callback once, whichever part is tapped.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 6.dp,
                    topEnd = 6.dp,
                    bottomStart = if (isCollapsed) 6.dp else 0.dp,
                    bottomEnd = if (isCollapsed) 6.dp else 0.dp,
                )
            )
            .background(themedColor(R.attr.colorNeutral75AndNeutral950))
            .clickable(
                onClick = onDropdownClicked
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the badge and name all width left over by the icon button, keeping the
        // button at the far end; a long name wraps instead of pushing it out.
        Row(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Example: mbn 2 gives orange600 and 3 gives green500. A null mbn, or any value
            // outside 1..3, falls back to red600, the same colour as 1.
            val mbnColor = when (mbn) {
                1 -> R.color.red600
                2 -> R.color.orange600
                3 -> R.color.green500
                else -> R.color.red600
            }
            Spacer(modifier = Modifier.width(12.dp))

            Box(
                modifier = Modifier
                    .size(16.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(colorResource(id = mbnColor)),
                contentAlignment = Alignment.Center
            ) {
                // With a null mbn the badge still shows as a red600 square, just without a digit.
                Text(
                    text = mbn?.toString() ?: "",
                    color = neutral1,
                    fontSize = 12.sp,
                    fontFamily = interMedium,
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // Because the row uses Alignment.Top, the badge lines up with the first line of a
            // wrapped name.
            Text(
                text = marketName ?: "",
                color = themedColor(R.attr.colorNeutral975AndNeutral1),
                fontSize = 16.sp,
                fontFamily = interSemiBold,
            )
        }
        IconButton(
            onClick = onDropdownClicked
        ) {
            // The label names the action a tap will perform, so a collapsed header shows the down
            // arrow and announces "Expand".
            Icon(
                painter = painterResource(
                    id = if (isCollapsed) R.drawable.ic_arrow_bottom
                    else R.drawable.ic_arrow_top
                ),
                contentDescription = if (isCollapsed) "Expand" else "Collapse",
                modifier = Modifier.size(24.dp),
                tint = themedColor(R.attr.colorNeutral400AndNeutral600)
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}
