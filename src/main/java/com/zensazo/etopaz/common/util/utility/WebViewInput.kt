/*
 * Either a URL with extra request headers, or HTML and CSS strings with MIME type, encoding and an
 * optional history URL.
 */
package com.zensazo.etopaz.common.util.utility

/**
 * Contains data to be loaded into the webview
 */
sealed class WebViewInput {
    data class BasicUrl(val url: String, val additionalHttpHeaders: Map<String, String>) :
        WebViewInput()
    data class LocalHtmlWithCss(
        val html: String,
        val css: String,
        val mimeType: String,
        val encoding: String,
        val historyUrl: String?
    ) : WebViewInput()
}
