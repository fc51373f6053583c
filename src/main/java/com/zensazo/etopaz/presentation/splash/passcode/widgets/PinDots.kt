/*
 * Draws a row of circular dots that shows how many PIN digits have been entered, with each dot's
 * colour chosen by pinDotColor from the pin length and the error flag.
 */
package com.zensazo.etopaz.presentation.splash.passcode.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

@Composable
fun PinDots(
    pin : String,
    modifier: Modifier = Modifier,
    hasError : Boolean,
    color: DotColors,
    dotCount : Int = 4
    ) {
    Row(
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Passing i + 1 means that with pin "12" and four dots, the first two dots are selected
        // and the last two unselected.
        for (i in 0 until dotCount) {
            // Each dot is as wide as the row is high, so SpaceBetween shares out the leftover
            // width.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .background(pinDotColor(hasError, color, pin, i + 1))
            )
        }
    }
}

// i is 1-based: a dot is filled once the pin has at least i digits
private fun pinDotColor(hasError: Boolean, color: DotColors, pin: String, i: Int) = if (hasError) {
    // Error takes priority, so every dot shows the error colour whatever the pin length.
    color.errorColor
} else if (pin.length >= i) {
    color.selectedColor
} else {
    color.unselectedColor
}
