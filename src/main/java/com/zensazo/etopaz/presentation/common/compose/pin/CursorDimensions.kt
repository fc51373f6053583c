/*
 * Carries a cursor's width and height in Dp as one immutable value.
 */
package com.zensazo.etopaz.presentation.common.compose.pin

import androidx.compose.ui.unit.Dp

class CursorDimensions(
    val width: Dp,
    val height: Dp
)
