/*
 * Groups the keypad colors for unpressed, pressed and special buttons.
 */
package com.zensazo.etopaz.presentation.splash.passcode.widgets

import androidx.compose.ui.graphics.Color

class KeypadButtonColors(
    val unpressedColor: Color,
    val pressedColor: Color,
    val specialButtonsColor: Color
)
