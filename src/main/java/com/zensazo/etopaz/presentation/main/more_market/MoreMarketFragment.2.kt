/*
 * Renders a single tappable bet outcome as a rounded tile, with a preview that toggles it. The
 * composable is stateless: the caller passes the selection flag and click handler. Five colours
 * animate between a selected palette and theme-derived unselected colours. Inside the tile, a
 * header strip shows the bet name, and a row below shows the coefficient plus an optional arrow
 * chosen by comparing an integer against OddChangeType ordinals.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.neutral1
import com.zensazo.etopaz.common.util.compose.red500
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.network.SocketHandler

// Draws one bet button: its colours animate with the selection state, and it shows the
// bet name, the coefficient and an arrow for the odd change.
@Composable
fun BetLayout(
    modifier: Modifier = Modifier,
    betName: String,
    coefficient: String,
    onClick: () -> Unit,
    outcomeOddChangeType: Int? = null,
    isOutcomeSelected: Boolean
) {

    // Each animateColorAsState call animates toward its new target whenever isOutcomeSelected
    // flips. themedColor resolves a theme attribute, so the unselected colours follow the current
    // theme.
    val outcomeBackgroundColor by animateColorAsState(
        if (isOutcomeSelected) red500
        else themedColor(R.attr.colorNeutral950AndGray)
    )

    // The selected header uses a fixed darker red instead of a theme colour, so it stands out
    // against the red500 body.
    val outcomeHeaderBackgroundColor by animateColorAsState(
        if (isOutcomeSelected) Color(0xFFC80B28)
        else themedColor(R.attr.colorNeutral75AndNeutral925)
    )

    val outcomeBetNameColor by animateColorAsState(
        if (isOutcomeSelected) neutral1
        else themedColor(R.attr.colorNeutral925AndNeutral100)
    )

    val outcomeOddColor by animateColorAsState(
        if (isOutcomeSelected) neutral1 else themedColor(R.attr.colorNeutral975AndNeutral1)
    )

    // Color.Unspecified makes Icon apply no tint, so an unselected arrow keeps the drawable's own
    // colours.
    val arrowColor by animateColorAsState(
        if (isOutcomeSelected) neutral1 else Color.Unspecified
    )

    // The caller's modifier comes first, so any fixed size it sets takes priority over these
    // values. In the preview, the 48dp height wins over 36dp. The 4dp horizontal padding leaves a
    // gap between neighbouring tiles.
    Box(
        modifier = modifier
            .height(36.dp)
            .fillMaxWidth()
            .padding(horizontal = 4.dp)
    ) {
        // The background is drawn with the rounded shape, and clip comes before clickable so the
        // press ripple stays inside the rounded corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = outcomeBackgroundColor,
                    shape = RoundedCornerShape(4.dp)
                )
                .clip(RoundedCornerShape(4.dp))
                .clickable {
                    onClick()
                },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            val betNameStyle = TextStyle(
                color = outcomeBetNameColor,
                fontSize = 10.sp,
                fontFamily = FontFamily(Font(R.font.inter_regular))
            )

            // The header Box only wraps the Text, but its background still spans the tile because
            // the Text fills the maximum width.
            Box(
                modifier = Modifier
                    .background(outcomeHeaderBackgroundColor)
            ) {
                // The fixed 14dp height with one line and an ellipsis stops long bet names from
                // pushing the coefficient row down.
                Text(
                    text = betName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(14.dp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = betNameStyle
                )
            }

            val coefficientStyle = TextStyle(
                color = outcomeOddColor,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.inter_medium))
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = coefficient,
                    modifier = Modifier
                        .padding(vertical = 3.dp),
                    textAlign = TextAlign.Center,
                    style = coefficientStyle
                )
                Spacer(modifier = Modifier.width(2.dp))
                // The change type arrives as a plain Int and is matched against enum ordinals.
                // INCREASED maps to the up arrow and DECREASED to the down arrow, while null or
                // any other value gives no arrow. Reordering the enum constants would change this
                // mapping.
                val arrowIcon = when (outcomeOddChangeType) {
                    SocketHandler.OddChangeType.INCREASED.ordinal -> {
                        R.drawable.arrow_up
                    }
                    SocketHandler.OddChangeType.DECREASED.ordinal -> {
                        R.drawable.ic_arrow_down
                    }
                    else -> null
                }
                // With no arrow, only the 2dp spacer follows the coefficient, so the row does not
                // reserve room for the icon.
                if (arrowIcon != null) {
                    Icon(
                        painter = painterResource(arrowIcon),
                        contentDescription = "",
                        modifier = Modifier
                            .size(16.dp),
                        tint = arrowColor
                    )
                }
            }
        }
    }
}

/**
 * Starts selected with an increase arrow, and each click flips the local state, so the colour
 * animation can be seen in interactive preview mode.
 */
@Composable
@Preview(showSystemUi = true)
private fun BetLayoutPreview() {

    var isSelected by remember { mutableStateOf(true) }

    BetLayout(
        betName = "HC",
        coefficient = "3.00",
        modifier = Modifier
            .size(
                width = 64.dp,
                height = 48.dp
            ),
        isOutcomeSelected = isSelected,
        outcomeOddChangeType = SocketHandler.OddChangeType.INCREASED.ordinal,
        onClick = {
            isSelected = isSelected.not()
        }
    )
}
