/*
 * Groups the font family, size and colour used to draw the text on keypad buttons.
 */
package com.zensazo.etopaz.presentation.splash.passcode.widgets

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

class KeypadButtonTextStyle(
    val fontFamily: FontFamily,
    val fontSize: TextUnit,
    val color: Color,
)
