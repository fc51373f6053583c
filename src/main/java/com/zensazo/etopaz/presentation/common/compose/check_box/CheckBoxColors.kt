/*
 * Holds the two colors a check box uses when checked and when unchecked.
 */
package com.zensazo.etopaz.presentation.common.compose.check_box

import androidx.compose.ui.graphics.Color

data class CheckBoxColors(
    val checkedColor: Color,
    val uncheckedColor: Color,
)
