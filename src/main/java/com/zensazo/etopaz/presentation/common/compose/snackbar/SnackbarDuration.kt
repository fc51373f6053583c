/*
 * Names two snackbar lengths, each carrying a fixed Long duration value.
 */
package com.zensazo.etopaz.presentation.common.compose.snackbar

import androidx.annotation.Keep

@Keep
enum class SnackbarDuration(val duration: Long) {
    SHORT(2000L),
    LONG(4000L)
}
