/*
 * Shows a popular-accumulators widget by hosting a WebView inside a rounded, theme-coloured
 * Compose column. The AndroidView factory builds the WebView once: it applies settings, installs a
 * client that limits navigation, sets the page theme and logs load errors, then registers a
 * JavaScript bridge named "Android". The bridge turns JSON click payloads into a ClickData list
 * for onBetClick. Finally, two assets are merged into one HTML string, with CSS inlined and the
 * language and title substituted, and loaded under the widget origin. The bridge is registered
 * before the load so that page script can reach it from the first run.
 */
package com.zensazo.etopaz.presentation.betslip

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.presentation.main.sports.BetClickDataList
import com.zensazo.etopaz.presentation.main.sports.ClickData
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.serialization.json.Json

/**
 * Serves both as the base URL for the inline HTML, so relative requests and same-origin checks
 * resolve against this origin, and as the source of the single host that navigation may stay on.
 */
private const val WIDGET_BASE_URL = "https://widgets.sir.sportradar.com"

@Composable
fun PopularAccumulatorsWebView(
    modifier: Modifier = Modifier,
    onBetClick: (List<ClickData>) -> Unit
) {
    // The clip and themed background belong to the Column, and the WebView itself is made
    // transparent below. The caller's modifier goes to the WebView, not to this container.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(themedColor(R.attr.color_303030_FFFFFF)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The factory runs once when the view is created, so the assets are read and the page is
        // loaded only at that point, not on each recomposition.
        AndroidView(
            modifier = modifier
                .fillMaxWidth(),
            factory = { ctx ->
                WebView(ctx).apply {
                    // Configure WebView settings for basic content display
                    settings.apply {
                        // The widget script, the theme injection and the bridge calls all depend
                        // on JavaScript being on.
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        builtInZoomControls = false
                        displayZoomControls = false
                        cacheMode = WebSettings.LOAD_DEFAULT
                        allowFileAccess = false
                        allowContentAccess = false
                        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                        allowUniversalAccessFromFileURLs = false
                        allowFileAccessFromFileURLs = false
                        setSupportZoom(false)
                        blockNetworkImage = false
                        loadsImagesAutomatically = true

                        // Disable algorithmic darkening (Android 10+)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // The compat setter throws on WebView builds that lack this feature,
                            // so the feature check has to come first.
                            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                                // Disable algorithmic darkening - use our own dark colors from HTML
                                WebSettingsCompat.setAlgorithmicDarkeningAllowed(this, false)
                            }
                        }
                    }

                    // Transparent background so the container color shows through
                    setBackgroundColor(Color.TRANSPARENT)

                    webViewClient = object : WebViewClient() {
                        @Suppress("ReturnCount")
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            // Keep navigation to the widget origin inside the WebView
                            val url = request?.url ?: return true
                            val widgetHost = Uri.parse(WIDGET_BASE_URL).host
                            // This returns false, keeping the load in the WebView, only for https
                            // URLs on the widget host. For example, https on that host loads in
                            // place, while http on the same host or any other domain returns true
                            // and is dropped, because nothing here opens it elsewhere. A null
                            // request is dropped as well.
                            return !(url.scheme == "https" && url.host == widgetHost)
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            // Inject system theme into HTML after page loads
                            val isSystemDarkMode =
                                (ctx.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
                            // Runs after every finished page load, including navigations within
                            // the widget. It reads the night-mode bits from the factory context at
                            // that moment, so the page gets "dark" or "light" through a data-theme
                            // attribute that its own CSS is expected to use.
                            view?.evaluateJavascript(
                                "document.documentElement.setAttribute('data-theme', '${if (isSystemDarkMode) "dark" else "light"}');",
                                null
                            )
                        }

                        override fun onReceivedError(
                            view: WebView?,
                            request: WebResourceRequest?,
                            error: WebResourceError?
                        ) {
                            super.onReceivedError(view, request, error)
                            // Errors are only logged to stdout, and the page is left as loaded.
                            error?.let {
                                println("❌ WebView error: ${it.errorCode} - ${it.description?.toString() ?: "Unknown error"} - ${request?.url?.toString() ?: "Unknown URL"}")
                            }
                        }
                    }

                    // Add JavaScript interface for bet click callbacks
                    addJavascriptInterface(PopularAccumulatorsInterface { betData ->
                        println("📤 Bet click from WebView: $betData")
                        // ignoreUnknownKeys skips extra fields, isLenient accepts relaxed JSON
                        // syntax, and coerceInputValues uses defaults for nulls or unknown values
                        // in non-nullable fields.
                        val json = Json {
                            ignoreUnknownKeys = true
                            isLenient = true
                            coerceInputValues = true
                        }
                        // A payload that still fails to parse throws from decodeFromString inside
                        // this callback, and onBetClick is not called.
                        val clickDataModel = json.decodeFromString<BetClickDataList>(betData)
                        // A missing or null data list becomes an empty list, so onBetClick can
                        // receive an empty list.
                        val clickDataList = clickDataModel.data.orEmpty()
                        onBetClick(clickDataList)
                    }, "Android")

                    // Read CSS file content
                    val cssContent = ctx.assets.open("BetWidgetsCSS.css").use { inputStream ->
                        BufferedReader(InputStreamReader(inputStream, "UTF-8")).readText()
                    }

                    // Read HTML file content
                    val htmlContent =
                        ctx.assets.open("popular_accumulators_widget.html").use { inputStream ->
                            BufferedReader(InputStreamReader(inputStream, "UTF-8")).readText()
                        }

                    // Replace CSS link with inline CSS
                    val htmlWithInlineCSS = htmlContent.replace(
                        """<link rel="stylesheet" type="text/css" href="BetWidgetsCSS.css">""",
                        "<style>$cssContent</style>"
                    )

                    // Map app language to the widget language code
                    val widgetLanguage = when (AppSettings.language) {
                        "az", "aze" -> "aze"
                        "eng" -> "en"
                        else -> "en"
                    }
                    // Every substitution here, including the CSS link and the title placeholder,
                    // needs an exact text match in the asset. If the text differs, the asset's
                    // default stays, for example APP_LANGUAGE 'en'. For the language, "az" or
                    // "aze" becomes "aze", and any other value, such as "ru", falls back to "en".
                    val htmlWithLanguage = htmlWithInlineCSS.replace(
                        "var APP_LANGUAGE = 'en';",
                        "var APP_LANGUAGE = '$widgetLanguage';"
                    )

                    // Get localized title
                    val title = ctx.getString(R.string.popular_accumulators_title)

                    // Replace title placeholder with localized title
                    val htmlWithTitle = htmlWithLanguage.replace(
                        "__PRODUCT_TITLE__",
                        title
                    )

                    // Load the prepared HTML with the Sportradar widget base URL
                    loadDataWithBaseURL(
                        WIDGET_BASE_URL,
                        htmlWithTitle,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            }
        )
    }
}
