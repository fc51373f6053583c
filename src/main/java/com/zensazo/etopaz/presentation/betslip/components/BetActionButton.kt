/*
 * A rounded, tappable box that shows either its label or a small spinner. How it looks and whether
 * it reacts to taps depend on enabled and isLoading.
 */
package com.zensazo.etopaz.presentation.betslip.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.common.util.compose.interMedium

/**
 * The bet slip's full-width action button: a coloured box with its text, or a spinner while
 * isLoading. It is dimmed and takes no taps while disabled or loading.
 */
@Composable
fun BetActionButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    // Clipping comes first, so the background and the tap ripple both get the 6dp corners. Only
    // enabled changes the background alpha to 0.5. Taps are ignored if either enabled is false or
    // isLoading is true.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(if (enabled) backgroundColor else backgroundColor.copy(alpha = 0.5f))
            .clickable(enabled = enabled && !isLoading, onClick = onClick)
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        // The 20dp spinner uses textColor, so it matches the label it replaces.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = textColor, strokeWidth = 2.dp)
        } else {
            // The label is dimmed to half alpha only when enabled is false.
            Text(
                text = text,
                color = if (enabled) textColor else textColor.copy(alpha = 0.5f),
                fontSize = 16.sp,
                fontFamily = interMedium
            )
        }
    }
}
