/*
 * Reports page state back to the composable that owns it. When loading finishes, it sets a light
 * or dark data-theme attribute on the page to match the system night mode. It then sets the shared
 * flag that lets the composable push event ids. Load errors are only logged, and links stay inside
 * the WebView.
 */
package com.zensazo.etopaz.presentation

import android.content.Context
import android.content.res.Configuration
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class SimilarBetsWebViewClient(
    private val context: Context,
    private val isPageLoaded: MutableState<Boolean>
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        val isDark =
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES

        view?.evaluateJavascript(
            "document.documentElement.setAttribute('data-theme', '${if (isDark) "dark" else "light"}');",
            null
        )

        isPageLoaded.value = true
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        if (error != null) {
            val code = error.errorCode
            val desc = error.description
            val url = request?.url
            println("❌ WebView error: $code - $desc - $url")
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning false lets the WebView load each requested URL itself.
        return false
    }
}
