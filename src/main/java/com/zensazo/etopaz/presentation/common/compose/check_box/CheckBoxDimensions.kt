/*
 * Holds the check box size, stroke width and box radius as dp values.
 */
package com.zensazo.etopaz.presentation.common.compose.check_box

import androidx.compose.ui.unit.Dp

data class CheckBoxDimensions(
    val checkBoxSize: Dp,
    val strokeWidth: Dp,
    val boxRadius: Dp,
)
