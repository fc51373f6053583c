/*
 * Holds one composable lambda with a RowScope receiver, so it can fill a row-based content slot,
 * that renders the localized start_chat string at 16sp in interMedium with neutral1 color.
 */
package com.zensazo.etopaz.presentation.main.live_chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.interMedium
import com.zensazo.etopaz.common.util.compose.neutral1

/**
 * Because lambda1 is a val on an object, it is created once and every reader gets the same
 * instance.
 */
internal object ComposableSingletonsLiveChatContentKt {

    // Label shown inside the start chat button
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.start_chat),
            color = neutral1,
            fontSize = 16.sp,
            fontFamily = interMedium
        )
    }
}
