/*
 * Shows a titled card that hosts a web widget of similar bets and passes data between it and
 * Compose in both directions. The WebView is built in the AndroidView factory from two bundled
 * assets: the stylesheet is inlined and the language placeholder is replaced. The view is then
 * kept in remembered state. Its client sets a remembered load flag, and the LaunchedEffect keyed
 * on that flag and the id list pushes numeric event ids into the page only after loading
 * completes. Clicks come back through a JavaScript interface as JSON, are decoded, and are routed
 * by their target field to onBetClick or onEventClick.
 */
package com.zensazo.etopaz.presentation

import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.medium14
import com.zensazo.etopaz.common.util.compose.neutral1
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.presentation.main.sports.BetClickData
import com.zensazo.etopaz.presentation.main.sports.ClickData
import com.zensazo.etopaz.presentation.main.sports.WidgetSport
import kotlinx.serialization.json.Json
import org.json.JSONArray

@Composable
fun SimilarBetsWebView(
    modifier: Modifier = Modifier,
    betItemIds: List<String>,
    onBetClick: (ClickData) -> Unit,
    onEventClick: (String, String) -> Unit,
) {
    // Filled by the factory so the effect can call JavaScript on the view; it stays null until the
    // view is created.
    val webViewInstance = remember { mutableStateOf<WebView?>(null) }
    // Shared with the WebView client, which sets it to true when the page finishes loading.
    val isPageLoaded = remember { mutableStateOf(false) }

    // Restarts whenever the ids or the load flag change, so ids that arrive before the page is
    // ready are sent once the flag turns true.
    LaunchedEffect(betItemIds, isPageLoaded.value) {

        if (!isPageLoaded.value) return@LaunchedEffect
        if (betItemIds.isEmpty()) return@LaunchedEffect

        // Only numeric event IDs are forwarded to the widget
        val numericIds = betItemIds.mapNotNull { extractNumericEventId(it) }.distinct()

        // For example, ids "sr:match:101", "101" and "abc" reduce to the single id "101".
        if (numericIds.isEmpty()) return@LaunchedEffect

        // Produces JSON text with string elements, such as ["101","202"].
        val idsJson = JSONArray(numericIds).toString()

        // The JSON is placed inside a single-quoted JavaScript string literal, so single quotes
        // are escaped to keep the call syntactically intact.
        val escaped = idsJson.replace("'", "\\'")
        // The ids reach the page as one string argument; while no WebView is stored, nothing is
        // evaluated.
        webViewInstance.value?.evaluateJavascript(
            "updateSimilarEventIds('$escaped');",
            null
        )

        println("\ud83d\udd04 SimilarBets updated with IDs: $numericIds")
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(themedColor(R.attr.color_303030_FFFFFF))
            .padding(horizontal = 8.dp)
            .padding(top = 8.dp, bottom = 12.dp)
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(
                    Brush.linearGradient(
                        colors = listOf(Color(0xFFE50D2E), Color(0xFF1D17DC))
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.similar_bets),
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                color = neutral1,
                style = medium14
            )
        }

        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // Scripts and DOM storage are on for the widget, while file and content access
                    // are off and mixed content is blocked.
                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        builtInZoomControls = false
                        displayZoomControls = false
                        cacheMode = WebSettings.LOAD_DEFAULT
                        allowFileAccess = false
                        allowContentAccess = false
                        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                        allowUniversalAccessFromFileURLs = false
                        allowFileAccessFromFileURLs = false
                        setSupportZoom(false)
                        blockNetworkImage = false
                        loadsImagesAutomatically = true
                        // Algorithmic darkening is turned off where supported, so the data-theme
                        // attribute that the client sets decides the page colours.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                                WebSettingsCompat.setAlgorithmicDarkeningAllowed(this, false)
                            }
                        }
                    }

                    // Transparent, so the card background drawn by the Column shows behind the
                    // page.
                    setBackgroundColor(0)

                    webViewClient = SimilarBetsWebViewClient(context, isPageLoaded)

                    // The page reaches this object under the name "Android" and passes each click
                    // as a JSON string.
                    addJavascriptInterface(
                        PopularAccumulatorsInterface { clickData ->
                            println("\ud83d\udce4 Bet click from WebView: $clickData")

                            // These settings accept unknown keys and loosely formatted JSON, but a
                            // payload that still cannot be decoded throws from decodeFromString.
                            val json = Json {
                                ignoreUnknownKeys = true
                                isLenient = true
                                coerceInputValues = true
                            }

                            val clickDataModel = json.decodeFromString(BetClickData.serializer(), clickData)

                            val data = clickDataModel.data
                            val target = clickDataModel.target

                            // Clicks with any other target value are ignored.
                            if (target == "externalOutcome") {
                                data?.let { onBetClick(data) }
                            } else if (target == "externalEvent") {
                                val eventClickData = data?.externalEvent ?: return@PopularAccumulatorsInterface
                                val eventId = eventClickData.id ?: return@PopularAccumulatorsInterface
                                // A bare id such as "555" becomes "1:sr:match:555", while an id
                                // already starting with "1:sr:" is kept as it is.
                                val event2Id = if (eventId.startsWith("1:sr:")) eventId else "1:sr:match:${eventId}"

                                val sport: WidgetSport? = data?.externalEvent?.sport
                                // Without a sport id the default "1" is used, which gives
                                // "1:sr:sport:1".
                                val sportIdRaw = sport?.id ?: "1"
                                val sportId = if (sportIdRaw.startsWith("1:sr:")) sportIdRaw else "1:sr:sport:$sportIdRaw"
                                onEventClick(event2Id, sportId)
                            }
                        },
                        "Android"
                    )

                    // Both assets are read synchronously each time the factory creates a view.
                    val cssContent = context.assets.open("BetWidgetsCSS.css")
                        .bufferedReader().use { it.readText() }

                    val htmlContent = context.assets.open("similar_bets_widget.html")
                        .bufferedReader().use { it.readText() }

                    // Maps "az" or "aze" to "aze"; every other setting yields "en".
                    val appLang = when (AppSettings.language) {
                        "az", "aze" -> "aze"
                        else -> "en"
                    }

                    // Inline the stylesheet and set the widget language
                    val finalHtml = htmlContent
                        .replace(
                            "<link rel=\"stylesheet\" type=\"text/css\" href=\"BetWidgetsCSS.css\">",
                            "<style>$cssContent</style>"
                        )
                        .replace(
                            "var APP_LANGUAGE = 'en';",
                            "var APP_LANGUAGE = '$appLang';"
                        )

                    // Both replacements above match literal text and leave the HTML unchanged if
                    // it differs. This base URL sets the page's origin for its scripts and
                    // relative requests.
                    loadDataWithBaseURL(
                        "https://widgets.sir.sportradar.com",
                        finalHtml,
                        "text/html",
                        "UTF-8",
                        null
                    )

                    // Stored only after the load has been started.
                    webViewInstance.value = this
                }
            },
            modifier = modifier
        )
    }
}

/**
 * Returns the digits after the last colon, so "sr:match:4567" gives "4567". An id with no colon is
 * returned whole when it is all digits. An id such as "sr:match:x1" gives null, and an empty id
 * gives an empty string.
 */
fun extractNumericEventId(rawId: String): String? {
    val last = rawId.substringAfterLast(":")
    if (last.isNotBlank() && last.all { it.isDigit() }) return last
    return rawId.takeIf { it.all { ch -> ch.isDigit() } }
}
