package com.zensazo.etopaz.common.util.utility

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** A web view that loads [input]; [onConfigureWebView] sets it up once, before the first load. */
@Composable
fun WebView(
    modifier: Modifier = Modifier,
    input: WebViewInput,
    onConfigureWebView: (android.webkit.WebView) -> Unit = {},
) {
    AndroidView(
        factory = { context -> android.webkit.WebView(context).also(onConfigureWebView) },
        update = { webView ->
            // Loads again only when the input changes.
            if (webView.tag != input) {
                webView.tag = input
                when (input) {
                    is WebViewInput.BasicUrl -> webView.loadUrl(input.url, input.additionalHttpHeaders)
                    // The stylesheet at css goes in front of the page.
                    is WebViewInput.LocalHtmlWithCss -> webView.loadDataWithBaseURL(
                        null,
                        "<link rel=\"stylesheet\" href=\"${input.css}\">" + input.html,
                        input.mimeType,
                        input.encoding,
                        input.historyUrl
                    )
                }
            }
        },
        modifier = modifier
    )
}
