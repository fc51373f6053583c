// Stand-in for the WelveRio (dotLottie) Compose animation wrapper, which no registry serves: it
// keeps the call in BannerViewHolder compiling and only lays out an empty Box with the modifier.
package com.lottiefiles.welverio.core.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lottiefiles.welverio.core.util.WelveRioSource
import com.welverio.dlplayer.Mode

@Composable
fun WelveRioAnimation(
    modifier: Modifier = Modifier,
    source: WelveRioSource,
    autoplay: Boolean = false,
    loop: Boolean = false,
    useFrameInterpolation: Boolean = true,
    speed: Float = 1f,
    mode: Mode = Mode.FORWARD,
) {
    Box(modifier = modifier)
}
