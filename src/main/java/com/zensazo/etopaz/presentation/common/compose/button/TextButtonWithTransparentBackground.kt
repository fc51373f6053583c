/*
 * Draws a tappable text label with no fill. A transparent, circle-shaped Surface takes the clicks
 * and shows a red ripple, a padded and centered Box holds the Text, and the text color from
 * textStyle is also used as the Surface content color.
 */
package com.zensazo.etopaz.presentation.common.compose.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.common.util.compose.red500

/**
 * Text uses only the color, font size, weight and family from textStyle, and its letter spacing is
 * fixed at 0.sp. By default the label gets 4.dp of padding above and below and none at the sides.
 */
@Composable
fun TextButtonWithTransparentBackground(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    paddingValues: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 4.dp),
    textStyle: TextStyle = TextStyle(color = red500, fontSize = 14.sp)
) {
    // remember keeps the same interaction source across recompositions, so the ripple state stays
    // tied to one source.
    val interactionSource = remember { MutableInteractionSource() }
    // The clip comes before clickable so the ripple stays inside the circle. The ripple is always
    // red500, whatever text color is passed in.
    Surface(
        modifier = modifier
            .clip(shape = CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = red500),
                onClick = onClick
            ),
        shape = CircleShape,
        color = Color.Transparent,
        contentColor = textStyle.color
    ) {
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                color = textStyle.color,
                fontSize = textStyle.fontSize,
                fontWeight = textStyle.fontWeight,
                fontFamily = textStyle.fontFamily,
                letterSpacing = 0.sp
            )
        }
    }
}
