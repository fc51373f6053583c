/*
 * Each snackbarData value starts a visible snackbar and a timer, and both are keyed on that value.
 * When the timer runs out, the state flips and AnimatedVisibility slides the bar out. A new value
 * restarts both before the old timer can hide the new message.
 */
package com.zensazo.etopaz.presentation.common.compose.snackbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData
import kotlinx.coroutines.delay

/**
 * Shows the message of snackbarData for its duration, green for a success and red otherwise; a new
 * message shows it again.
 */
@Composable
fun Snackbar(
    modifier: Modifier = Modifier,
    snackbarData: SnackbarData
) {
    // Remember compares keys with equals. Any snackbarData that is not equal to the last one gets
    // a new state that starts visible, even if the previous bar had already hidden.
    var visible by remember(snackbarData) { mutableStateOf(true) }
    // The same key cancels the previous wait when new data arrives, so an older timer cannot hide
    // a newer message.
    LaunchedEffect(snackbarData) {
        // The wait ends early if the snackbar leaves the composition, and the effect is then
        // cancelled.
        delay(snackbarData.duration)
        visible = false
    }
    // An offset of { it } is the bar's full height, so the bar enters from just below its final
    // position and leaves the same way, fading as it moves.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
    ) {
        // The first padding keeps 16dp outside the coloured shape. The padding after the
        // background sets the 12dp by 8dp space inside it. The bar grows past its 40dp minimum
        // height for longer messages.
        Row(
            modifier = modifier
                .heightIn(min = 40.dp)
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(colorResource(if (snackbarData.isSuccess) R.color.green500 else R.color.red500))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description, so the message text is what describes the bar.
            Icon(
                painter = painterResource(if (snackbarData.isSuccess) R.drawable.ic_check else R.drawable.ic_error),
                contentDescription = null,
                tint = Color.White
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = snackbarData.message,
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = interMedium
            )
        }
    }
}
