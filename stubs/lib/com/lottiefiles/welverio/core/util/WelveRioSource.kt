// Stand-in for the WelveRio (dotLottie) animation source type, which no registry serves; only the
// Url case that BannerViewHolder uses.
package com.lottiefiles.welverio.core.util

sealed class WelveRioSource {
    data class Url(val urlString: String) : WelveRioSource()
}
