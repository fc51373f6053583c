/*
 * Takes no parameters and keeps no state. It fills whatever space its parent gives and centres one
 * indeterminate progress indicator tinted red500.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zensazo.etopaz.common.util.compose.red500

/** A spinner over the screen while the event's markets load. */
@Composable
fun LoadingContent() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = red500)
    }
}
