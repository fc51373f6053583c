/*
 * Renders one betting outcome button in a flow row and prepares the HTML for an embedded match
 * widget. BetItem picks the outcome's label from player names, market outcome names or match
 * descriptions, asks displayOdd for the shown odd and clickability, then hands both to BetLayout.
 * The helper functions take a match id from an event id, patch the widget HTML's match id,
 * language and jwt fields, and set up the WebView that shows it.
 */
package com.zensazo.etopaz.presentation.main.more_market

import android.webkit.WebView
import androidx.annotation.Keep
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.common.util.utility.displayOdd
import com.zensazo.etopaz.common.util.utility.formatMoreMarketOutcomeDisplayName
import com.zensazo.etopaz.data.remote.dto.feed.descriptions.MatchDescriptionsResponse
import com.zensazo.etopaz.data.remote.dto.feed.events.Event
import com.zensazo.etopaz.data.remote.dto.more_market.EventOutcomeData
import com.zensazo.etopaz.data.remote.dto.more_market.SingleGroupedEventMarketDetailData

@Keep
@Composable
internal fun FlowRowScope.BetItem(
    eventOutcomeData: EventOutcomeData,
    singleGroupedMarket: SingleGroupedEventMarketDetailData,
    viewModel: MoreMarketViewModel,
    eventDetails: Event?,
    isOutcomeSelected: Boolean,
    matchDescriptionsData: MatchDescriptionsResponse?,
    onBetClick: () -> Unit
) {

    // Keying by outcome id ties remembered state to this outcome rather than to its position in
    // the row.
    key(eventOutcomeData.id) {

        // A null event or a non-live event uses the pre-match descriptions.
        val matchDescriptionDataAsSport =
            if (eventDetails?.live == true) matchDescriptionsData?.live else matchDescriptionsData?.preMatch

        // Collecting as state recomposes the item whenever the socket handler publishes new
        // settings.
        val ssbtSettings by viewModel.socketHandler.ssbtSettings.collectAsState()

        val marketDetails = singleGroupedMarket.marketDetails
        // Outcome name: player name, then market outcome name, then the description with "draw" shown as "X"
        val outcomeName = eventDetails?.playerNames?.get(eventOutcomeData.id) ?: (marketDetails?.outcomeNames?.get(
            eventOutcomeData.id
        )?.name(AppSettings.language)
            ?: matchDescriptionDataAsSport?.outcomes?.find { if (it?.id == eventOutcomeData.id) true else false }?.run {
                copy(
                    names = names?.copy(
                        aze = names.aze?.replace("heç-heçə", "X", true),
                        eng = names.eng?.replace("draw", "X", true)
                    )
                )
            }?.names?.name(AppSettings.language))

        val specifiers = marketDetails?.specifiers ?: emptyMap()


        // A missing key yields null, which is not "UP", so serviceActive becomes false.
        val eventTypeStatus =
            if (eventDetails?.live == true) ssbtSettings["LIVE"] else ssbtSettings["PRE_MATCH"]

        val displayName = displayOdd(
            odd = eventOutcomeData.odd,
            serviceActive = eventTypeStatus == "UP",
            marketStatus = marketDetails?.status,
            marketFrozen = marketDetails?.frozen,
            outcomeStatus = eventOutcomeData.status
        )

        BetLayout(modifier = Modifier.weight(1f),
            betName = formatMoreMarketOutcomeDisplayName(
                event = eventDetails,
                name = outcomeName,
                specifiers = specifiers
            ),
            coefficient = displayName.first as String,
            onClick = remember(displayName, isOutcomeSelected, onBetClick) {
                {
                    // The click fires when displayOdd marks the odd usable or when the outcome is
                    // already selected, so a selected outcome stays clickable even after its odd
                    // stops being usable.
                    if (displayName.second as Boolean || isOutcomeSelected) {
                        onBetClick()
                    }
                }
            },
            outcomeOddChangeType = eventOutcomeData.oddChangeType,
            isOutcomeSelected = isOutcomeSelected)
    }
}
private val betRadarCssUrl: String
    get() = "file:///android_asset/WidgetCSS.css"

internal val betRadarCssUrlValue: String by lazy { betRadarCssUrl }

/**
 * The part after the last colon is kept, so "a:b:42" gives "42". An id with no colon is returned
 * whole, and a null id gives "".
 */
internal fun betRadarMatchId(eventId: String?): String =
    eventId?.split(":")?.last().orEmpty()

internal fun applyMatchIdAndLanguage(
    jwt: String?,
    baseHtml: String?,
    newMatchId: String,
    language: String?
): String {
    // A null template yields an empty string rather than null.
    if (baseHtml == null) return ""

    val matchIdReplacement = "matchId:$newMatchId"
    val languageReplacement = "language: \"${language ?: "en"}\""
    val jwtReplacement = "jwt: \"$jwt\""

    // Each regex rewrites a matching field, so "matchId:123" becomes "matchId:456". The language
    // is set to "en" when none is given. The jwt is filled only where an empty `jwt:""` field is
    // written without a space.
    var modifiedHTML = baseHtml.replace(Regex("matchId:\\d+"), matchIdReplacement)
    modifiedHTML = modifiedHTML.replace(Regex("language: \"\\w+\""), languageReplacement)
    modifiedHTML = modifiedHTML.replace(Regex("jwt:\"\""), jwtReplacement)
    return modifiedHTML
}

internal fun configureWebView(webView: WebView) {
    // JavaScript is enabled so the widget's scripts can run inside the page.
    webView.settings.javaScriptEnabled = true
    webView.isVerticalScrollBarEnabled = false
    webView.isHorizontalScrollBarEnabled = false
}
