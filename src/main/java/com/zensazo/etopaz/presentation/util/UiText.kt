/*
 * Holds UI text as either a literal string or a resource id with format arguments, and resolves it
 * only inside composition.
 */
package com.zensazo.etopaz.presentation.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class UiText {
    data class DynamicString(val value: String) : UiText()

    data class StringResource(
        val resId: Int,
        val args: List<Any> = emptyList()
    ) : UiText()

    @Composable
    fun asString(): String {
        /**
         * The args are spread as format arguments, so their count and types must match the
         * resource's placeholders.
         */
        return when (this) {
            is DynamicString -> value
            is StringResource -> stringResource(resId, *args.toTypedArray())
        }
    }
}
