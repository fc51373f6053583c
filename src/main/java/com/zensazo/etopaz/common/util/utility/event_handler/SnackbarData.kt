/*
 * Holds one snackbar request: its text, whether it marks success, and a display duration.
 */
package com.zensazo.etopaz.common.util.utility.event_handler

import com.zensazo.etopaz.presentation.common.compose.snackbar.SnackbarDuration

data class SnackbarData(
    val message: String,
    val isSuccess: Boolean = false,
    val duration: Long = SnackbarDuration.SHORT.duration
)
