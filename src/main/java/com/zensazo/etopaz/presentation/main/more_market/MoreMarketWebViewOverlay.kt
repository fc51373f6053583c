package com.zensazo.etopaz.presentation.main.more_market

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zensazo.etopaz.common.util.utility.WebView
import com.zensazo.etopaz.common.util.utility.WebViewInput

/** The event's statistics page (the outside provider's) over the screen, opened from the toolbar. */
@Composable
fun moreMarketFragmentWebViewOverlay(fragment: MoreMarketFragment) {
    WebView(
        modifier = Modifier.fillMaxSize(),
        input = WebViewInput.BasicUrl(fragment.generateSsbtEventStats(), emptyMap()),
        onConfigureWebView = { it.settings.javaScriptEnabled = true }
    )
}
