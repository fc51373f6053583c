/*
 * Holds the three passcode dot colors: unselected, selected and error.
 */
package com.zensazo.etopaz.presentation.splash.passcode.widgets

import androidx.compose.ui.graphics.Color

class DotColors(
    val unselectedColor: Color,
    val selectedColor: Color,
    val errorColor: Color
)
