package com.zensazo.etopaz.presentation.common.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Holds one optional ColumnScope content block per ButtonState value; each is null unless given.
 */
data class ButtonStateData(
    val enabledState: (@Composable ColumnScope.() -> Unit)? = null,
    val loadingState : (@Composable ColumnScope.() -> Unit)? = null,
    val disabledState: (@Composable ColumnScope.() -> Unit)? = null
)
