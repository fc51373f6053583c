/*
 * Draws square, circular passcode keypad keys as Material buttons that give a long-press haptic
 * pulse before running the caller's click action. The first overload owns the shape, colours,
 * ripple and feedback. The text and icon overloads only build its centred content, and the icon
 * overload marks its key special so it takes the special background colour.
 */
package com.zensazo.etopaz.presentation.splash.passcode.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor

@Composable
fun KeypadButton(
    modifier: Modifier = Modifier,
    colors: KeypadButtonColors,
    isSpecialButton: Boolean = false,
    extra: @Composable BoxScope.() -> Unit,
    onClick: () -> Unit
) {
    // Read here during composition because a composition local cannot be read inside the plain
    // onClick lambda.
    val haptic = LocalHapticFeedback.current
    // Remembered so the same source survives recomposition; it is shared by the clickable modifier
    // and the Button, so the themed ripple reacts to the presses the Button reports.
    val interactionSource = remember { MutableInteractionSource() }
    val rippleColor = themedColor(R.attr.colorNeutral200AndNeutral700)

    // aspectRatio(1f) with CircleShape makes each key a circle as wide as it is tall, and a null
    // elevation removes the shadow.
    Button(
        onClick = {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onClick()
        },
        modifier = modifier
            .aspectRatio(1f)
            // Only supplies the themed ripple; the click itself is handled by the Button.
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = rippleColor),
                enabled = true,
                onClick = {}
            ),
        interactionSource = interactionSource,
        shape = CircleShape,
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = when {
                // The background never changes with pressed state; only this flag chooses between
                // the two colours.
                isSpecialButton -> colors.specialButtonsColor
                else -> colors.unpressedColor
            }
        )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            extra()
        }
    }
}

/**
 * Leaves isSpecialButton false, so text keys always use unpressedColor.
 */
@Composable
fun KeypadButton(
    modifier: Modifier = Modifier,
    colors: KeypadButtonColors,
    textStyle: KeypadButtonTextStyle,
    text: String,
    onClick: () -> Unit
) = KeypadButton(
    modifier = modifier,
    colors = colors,
    extra = {
        Text(
            text = text,
            color = textStyle.color,
            fontSize = textStyle.fontSize,
            fontFamily = textStyle.fontFamily
        )
    },
    onClick = onClick
)

/**
 * icon is a drawable resource id, and the image has no content description.
 */
@Composable
fun KeypadButton(
    modifier: Modifier = Modifier,
    colors: KeypadButtonColors,
    icon: Int,
    onClick: () -> Unit
) = KeypadButton(
    modifier = modifier,
    colors = colors,
    isSpecialButton = true,
    extra = {
        Image(
            painter = painterResource(icon),
            contentDescription = null
        )
    },
    onClick = onClick
)
