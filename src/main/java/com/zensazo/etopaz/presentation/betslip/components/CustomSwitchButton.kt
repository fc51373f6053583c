/*
 * Draws a pill-shaped toggle whose white round thumb slides right when checked and back left when
 * unchecked. The thumb is moved by a transparent spacer placed before it, and the spacer's width
 * is animated over 700 ms. The caller owns the checked state: a click only reports the negated
 * value, so the switch moves only once the caller passes the new isChecked back in.
 */
package com.zensazo.etopaz.presentation.betslip.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

@Composable
fun CustomSwitchButton(
    switchPadding: Dp,
    buttonWidth: Dp,
    buttonHeight: Dp,
    enabledColor: Color,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The thumb diameter is remembered once, so later changes to buttonHeight or switchPadding do
    // not resize it; for example, height 30dp with padding 3dp gives a 24dp thumb.
    var switchSize by remember {
        mutableStateOf(buttonHeight - (2 * switchPadding))
    }
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val context = LocalContext.current
    var padding: Dp by remember {
        mutableStateOf(0.dp)
    }
    // Travel distance of the thumb: width 60dp, thumb 24dp and padding 3dp give 60 - 24 - 6 =
    // 30dp, which together with the thumb fills the 54dp inner width of the row exactly.
    padding = if (isChecked) {
        buttonWidth - switchSize - (2 * switchPadding)
    } else {
        0.dp
    }

    val animateSize = animateDpAsState(
        targetValue = if (isChecked) padding else 0.dp,
        animationSpec = tween(
            durationMillis = 700,
            delayMillis = 0,
            easing = LinearOutSlowInEasing
        )
    )

    val modifier = Modifier
        .width(buttonWidth)
        .height(buttonHeight)
        .clip(CircleShape)
        .background(if (isChecked) enabledColor else Color.LightGray)
    // indication = null suppresses the press ripple.
    val clickableModifer =
        modifier.clickable(interactionSource = interactionSource, indication = null, onClick = {
            onCheckedChange?.invoke(!isChecked)
        })
    Box(clickableModifer) {
        Row(
            Modifier
                .fillMaxSize()
                .padding(switchPadding), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Spacer whose animated width pushes the thumb from the left edge to the right edge.
            Box(modifier = Modifier
                .fillMaxHeight()
                .width(animateSize.value)
                .background(Color.Transparent)
            )
            Box(
                modifier = Modifier
                    .size(
                        switchSize
                    )
                    .clip(CircleShape)
                    .background(Color.White)
            )
        }
    }

}
