/*
 * Holds optional composable row content for each ButtonState, and each defaults to null, so
 * callers pass only the states they draw.
 */
package com.zensazo.etopaz.presentation.common.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

data class ButtonStateData(
    val enabledState: (@Composable RowScope.() -> Unit)? = null,
    val loadingState : (@Composable RowScope.() -> Unit)? = null,
    val disabledState: (@Composable RowScope.() -> Unit)? = null
)
