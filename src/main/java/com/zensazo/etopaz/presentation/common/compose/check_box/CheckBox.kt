/*
 * Draws a square check box in which an outer clipped box takes clicks and shows a ripple, an inner
 * box draws the border and fill, and a centred icon fades in when checked. It keeps no checked
 * state of its own: a click reports the flipped value through onCheckedChange, and the look
 * changes only once the caller passes the new checked value back in.
 */
package com.zensazo.etopaz.presentation.common.compose.check_box

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import com.zensazo.etopaz.R

@Composable
fun CheckBox(
    modifier: Modifier = Modifier,
    checked : Boolean = false,
    onCheckedChange : (Boolean) -> Unit,
    colors : CheckBoxColors = CheckBoxDefaults.colors(),
    dimensions : CheckBoxDimensions = CheckBoxDefaults.dimensions(),
    checkIcon : Int = R.drawable.ic_check
){
    // When unchecked the fill is transparent so only the border shows; when checked, border and
    // fill share checkedColor so the box reads as solid.
    val backgroundColor = if (checked) colors.checkedColor else colorResource(id = android.R.color.transparent)
    val borderColor = if (checked) colors.checkedColor else colors.uncheckedColor
    // Each state change animates from the current color to the new target instead of jumping.
    val animatedBorderColor by animateColorAsState(targetValue = borderColor)
    val animatedBackgroundColor by animateColorAsState(targetValue = backgroundColor)
    // Remembered so the same interaction source, and thus the ripple state, survives
    // recompositions.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val rippleColor = colorResource(id = R.color.blue500)
    // The click lambda is rebuilt only when checked or onCheckedChange changes; with checked false
    // a click sends true.
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(dimensions.boxRadius))
            .clickable(interactionSource = interactionSource, indication = ripple(
                color = rippleColor
            ), onClick = remember(checked , onCheckedChange){{onCheckedChange(!checked)}})
    ) {
        // Border and background use the same corner radius as the clip, so the stroke follows the
        // rounded edge.
        Box(
            modifier = Modifier
                .size(dimensions.checkBoxSize)
                .clip(shape = RoundedCornerShape(dimensions.boxRadius))
                .border(
                    BorderStroke(
                        width = dimensions.strokeWidth,
                        color = animatedBorderColor
                    ),
                    shape = RoundedCornerShape(dimensions.boxRadius)
                )
                .background(animatedBackgroundColor)
        ) {
            // Centred in the inner box; the icon stays composed while fading out.
            AnimatedVisibility(
                visible = checked,
                modifier = Modifier.align(Alignment.Center),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Image(
                    painter = painterResource(id = checkIcon),
                    contentDescription = "check"
                )
            }
        }
    }

}
