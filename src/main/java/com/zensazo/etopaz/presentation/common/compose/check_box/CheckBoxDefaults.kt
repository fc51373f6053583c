/*
 * Builds check box color and dimension bundles, where callers can override any single argument and
 * keep the other defaults.
 */
package com.zensazo.etopaz.presentation.common.compose.check_box

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor

object CheckBoxDefaults {
    /**
     * This must be composable because the default colors are resolved from a color resource and
     * the current theme during composition.
     */
    @Composable
    fun colors(
        checkedColor: Color = colorResource(id = R.color.blue500),
        uncheckedColor: Color = themedColor(R.attr.colorNeutral200AndNeutral75)
    ) =
        CheckBoxColors(
            checkedColor, uncheckedColor
        )

    /**
     * This is not composable because its defaults are fixed dp constants that need no composition
     * context.
     */
    fun dimensions(checkBoxSize: Dp = 20.dp, strokeWidth: Dp = 1.dp, boxRadius: Dp = 4.dp) =
        CheckBoxDimensions(
            checkBoxSize, strokeWidth, boxRadius
        )
}
