/*
 * Renders Sportradar widget pages and a toolbar with Compose. BetRadarWebView picks one of three
 * bundled HTML templates based on the tab and whether a jwt is present. It fills that template in
 * through applyMatchIdAndLanguage, using a match id derived from eventId, and passes the result
 * with a CSS URL to the shared WebView wrapper. MoreMarketToolbar lays out back and stats buttons
 * in a themed full-width row and forwards their clicks to the caller's lambdas.
 */
package com.zensazo.etopaz.presentation.main.more_market

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.util.compose.themedColor
import com.zensazo.etopaz.common.util.utility.WebView
import com.zensazo.etopaz.common.util.utility.WebViewInput

@Composable
fun BetRadarWebView(
    modifier: Modifier = Modifier,
    eventId: String?,
    language: String?,
    selectedTab: BetRadarTab,
    jwt: String?,
) {
    val context = LocalContext.current

    // Eager load HTMLs (always; cached in state)
    val matchHtml by remember { mutableStateOf(context.assets.open("WidgetHTML.html").bufferedReader().use { it.readText() }) }
    val lcpHtml by remember { mutableStateOf(context.assets.open("LmtPlusHTML.html").bufferedReader().use { it.readText() }) }
    val headToHeadHtml by remember { mutableStateOf(context.assets.open("HeadToHead.html").bufferedReader().use { it.readText() }) }

    // lazy css
    val cssUrl by lazy { betRadarCssUrlValue }

    val mId = betRadarMatchId(eventId)
    // Any tab other than INFO or HEAD_TO_HEAD yields null, which is passed on to
    // applyMatchIdAndLanguage unchanged.
    val baseIn = when (selectedTab) {
        // The LmtPlus template is used only when a jwt is supplied; a null jwt falls back to the
        // plain widget template.
        BetRadarTab.INFO -> if (jwt != null) lcpHtml else matchHtml
        BetRadarTab.HEAD_TO_HEAD -> headToHeadHtml
        else -> null
    }
    val finalHtml = applyMatchIdAndLanguage(jwt, baseIn, mId, language)

    // The HTML is loaded locally with the CSS URL passed separately, and configureWebView is
    // handed over so the wrapper can apply it during setup.
    WebView(
        modifier = modifier,
        input = WebViewInput.LocalHtmlWithCss(
            html = finalHtml,
            css = cssUrl,
            mimeType = "text/html",
            encoding = "utf-8",
            historyUrl = null,
        ),
        onConfigureWebView = ::configureWebView,
    )
}

@Composable
fun MoreMarketToolbar(onBackClick: () -> Unit, onFavoriteClick: () -> Unit, onStatsClick: () -> Unit) {

    // SpaceBetween places the back button at the start edge and the stats group at the end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(themedColor(R.attr.colorNeutral25AndNeutral975))
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onBackClick
        ) {
        }

        // The nested row groups the trailing actions and holds only the stats button.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(
                onClick = onStatsClick
            ) {
            }
        }
    }
}
