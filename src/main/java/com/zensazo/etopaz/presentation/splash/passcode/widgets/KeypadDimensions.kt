/*
 * Holds keypad sizing: a Dp vertical spacing and plain integer height and width.
 */
package com.zensazo.etopaz.presentation.splash.passcode.widgets

import androidx.compose.ui.unit.Dp

class KeypadDimensions(
    val verticalSpacing: Dp,
    val height: Int,
    val width: Int,
)
