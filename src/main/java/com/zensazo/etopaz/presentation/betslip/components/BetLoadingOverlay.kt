/*
 * A full-size overlay that exists only while isLoading is true.
 */
package com.zensazo.etopaz.presentation.betslip.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * While a bet is being placed, dims the whole slip, takes every tap and turns the dashed circle.
 */
@Composable
fun BetLoadingOverlay(isLoading: Boolean) {
    // When isLoading is false, nothing is composed, so the content underneath takes touches as
    // usual.
    if (isLoading) {
        // The empty click handler with no indication takes every tap without a ripple, so the
        // controls underneath cannot be pressed. The black at 0.4 alpha does the dimming.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.4f))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
            contentAlignment = Alignment.Center
        ) {
            // The circle is centred over the whole slip.
            RotatingDashedCircle()
        }
    }
}
