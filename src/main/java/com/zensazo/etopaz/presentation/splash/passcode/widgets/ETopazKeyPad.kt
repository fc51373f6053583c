/*
 * Wraps the Keypad overload that takes dimensions, colors and text style, fixing those to one look
 * and passing through only the size, the biometric state and the click callback.
 */
package com.zensazo.etopaz.presentation.splash.passcode.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.themedColor

@Composable
internal fun Keypad(
    size: IntSize,
    isBiometricActive: Boolean,
    onKeyClicked: (KeyType) -> Unit,
) {
    // Spacing is fixed at 10.dp, and height and width come straight from size; only pressed keys
    // get a visible blue fill, since unpressed and special buttons are transparent.
    Keypad(
        onKeyClicked = { keyType -> onKeyClicked(keyType) },
        isBiometricEnabled = isBiometricActive,
        keypadDimensions = KeypadDimensions(
            verticalSpacing = 10.dp,
            height = size.height,
            width = size.width
        ),
        keypadButtonColors = KeypadButtonColors(
            unpressedColor = Color.Transparent,
            pressedColor = Color.Blue,
            specialButtonsColor = Color.Transparent
        ),
        keypadButtonTextStyle = KeypadButtonTextStyle(
            fontFamily = interMedium,
            fontSize = 24.sp,
            color = themedColor(R.attr.colorNeutral975AndNeutral1)
        )
    )
}
