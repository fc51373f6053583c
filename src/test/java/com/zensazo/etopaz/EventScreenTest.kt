package com.zensazo.etopaz

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import android.webkit.WebView
import android.widget.VideoView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.more_market.MoreMarketFragment
import com.zensazo.etopaz.presentation.main.more_market.determineSpecifierTemplateType
import com.zensazo.etopaz.stubs.ApiStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The event screen: all of an event's markets, a pick from them, odds kept current by the live feed,
 * the match widgets with the event and the widget token, and the stream for a user with a ticket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class EventScreenTest {

    @After
    fun close() = closeAll()

    @Test
    fun aTemplatesLineTypeTakesNegativeLinesAsPositiveOnes() {
        assertTrue(determineSpecifierTemplateType("asian", listOf(mapOf("hcp" to "-1.75"))))
        assertTrue(determineSpecifierTemplateType("asian", listOf(mapOf("hcp" to "-0.25"))))
        assertTrue(determineSpecifierTemplateType("float", listOf(mapOf("hcp" to "-0.5"))))
        assertFalse(determineSpecifierTemplateType("asian", listOf(mapOf("hcp" to "-1.5"))))
    }

    @Test
    fun aRowOpensItsEventWithAllItsMarketsAndAnOddsChangeReachesTheScreen() {
        val api = startStandIn()
        val main = open(MainActivity::class.java)
        val screen = { onScreen(MainActivity::class.java)!! }
        val list = { screen().findViewById<RecyclerView>(R.id.recyclerViewHomeEvents) }
        assertTrue(waitFor(main.window.decorView, 20_000) { (list()?.adapter?.itemCount ?: 0) == 3 })
        list().scrollToPosition(2)
        assertTrue(waitFor(main.window.decorView) { list().findText("Westport") != null })
        // A row's market count opens its event.
        list().rowShowing("Westport")!!
            .findViewById<View>(R.id.textViewMoreMarketCount).performClick()

        val host = { screen().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment }
        var sheet: MoreMarketFragment? = null
        assertTrue(waitFor { sheet = host().childFragmentManager.fragments.filterIsInstance<MoreMarketFragment>().firstOrNull(); sheet?.view != null })
        // The screen shows its content once the network reports the internet reachable.
        reportInternet()
        val content = { sheet!!.requireView().findViewById<ComposeView>(R.id.composeViewMoreMarket) }
        // Beside the list's market, the event's total goals market with its line.
        assertTrue(waitFor(timeoutMs = 20_000) { "1.90" in content().texts() })
        assertTrue(api.requests.any { it.startsWith("GET /feed/events/details?eventId=1%3Asr%3Amatch%3A5002") })

        // The change goes to the clients that follow the event: once the screen's context names it, it is this screen's.
        assertTrue(waitFor { api.socket.contexts.values.any { it.optString("allMarketsEventId") == "1:sr:match:5002" } })
        api.feed.setOdd("1:sr:match:5002", "1:18", "12", 2.05)
        assertTrue(waitFor { "2.05" in content().texts() })
    }

    private fun screen() = onScreen(MainActivity::class.java)!!
    private fun host() = screen().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

    /** The views under [root], depth first. */
    private fun views(root: View): Sequence<View> = sequenceOf(root) +
        ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** Opens the event screen of the home row that shows [team], through its market count. */
    private fun openFromHome(team: String): MoreMarketFragment {
        val list = { screen().findViewById<RecyclerView>(R.id.recyclerViewHomeEvents) }
        assertTrue(waitFor(screen().window.decorView, 20_000) { list()?.findText(team) != null })
        list().rowShowing(team)!!
            .findViewById<View>(R.id.textViewMoreMarketCount).performClick()
        var sheet: MoreMarketFragment? = null
        assertTrue(waitFor { sheet = host().childFragmentManager.fragments.filterIsInstance<MoreMarketFragment>().firstOrNull(); sheet?.view != null })
        reportInternet()
        return sheet!!
    }

    /** What the screen's widget web view was handed last. */
    private fun widgetPage(sheet: MoreMarketFragment) =
        views(sheet.requireView()).filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadDataWithBaseURL?.data }

    @Test
    fun aFailedMarketGroupsRequestEndsTheScreensLoading() {
        val api = startStandIn()
        api.failing += "GET /feed/market/groups"
        open(MainActivity::class.java)
        val sheet = openFromHome("Northbridge")
        assertTrue(waitFor { api.requests.any { it.startsWith("GET /feed/market/groups") } && !sheet.viewModel.state.value.isLoading })
    }

    @Test
    fun aWidgetTabHandsItsPageTheMatchTheLanguageAndTheSignedInWidgetToken() {
        val api = startStandIn()
        // An e-soccer match, whose widgets take the account's widget token.
        api.feed.events += JSONObject(api.feed.event("1:sr:match:5001").toString()).put("id", "1:sr:match:8001")
            .put("sportTypeId", "1:sr:sport:137").put("teams", JSONObject()
                .put("home", JSONObject().put("id", "c1").put("name", "Cyberhawks")).put("away", JSONObject().put("id", "c2").put("name", "Pixel United")))
        signIn("10000001", "Secret-123")
        screen().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.liveFragment
        val bar = { screen().findViewById<ComposeView>(R.id.matchTypeComposeView) }
        assertTrue(waitFor(screen().window.decorView) { bar()?.texts()?.contains(screen().getString(R.string.text_live_match)) == true })
        bar().pressLast()
        var search: ComposeView? = null
        assertTrue(waitFor { search = host().childFragmentManager.fragments.lastOrNull()?.view?.findViewById(R.id.searchComposeView); search != null })
        search!!.type(0, "cyber")
        assertTrue(waitFor(screen().window.decorView) { "Cyberhawks" in search!!.texts() })
        search!!.press("Cyberhawks")
        var sheet: MoreMarketFragment? = null
        assertTrue(waitFor { sheet = host().childFragmentManager.fragments.filterIsInstance<MoreMarketFragment>().firstOrNull(); sheet?.view != null })
        reportInternet()

        // The info tab: the live match tracker with the match, the language and the token the server gave this account.
        // The screen loads the event at its start and again on the report, each time on the info tab and with a new token:
        // it is ready once the second token has been asked for.
        assertTrue(waitFor(timeoutMs = 20_000) { api.requests.count { it == "POST /security/auth/widget/sr/generate/token" } == 2 })
        assertTrue(waitFor(timeoutMs = 20_000) { widgetPage(sheet!!)?.contains("jwt: \"") == true })
        val page = widgetPage(sheet!!)!!
        val tokens = api.accounts.widgetTokens.filterValues { it == 1L }.keys
        assertTrue("Live match tracker" in page && "matchId:8001" in page && tokens.any { "jwt: \"$it\"" in page } && "language: \"" in page)
        // The head-to-head tab, for the same match.
        sheet!!.requireView().findViewById<ComposeView>(R.id.composeViewMoreMarket).press(screen().getString(R.string.head_to_head))
        assertTrue(waitFor { widgetPage(sheet!!)?.let { "Head-to-head" in it && "matchId:8001" in it } == true })
    }

    @Test
    fun aMatchsStreamPlaysForAUserWithATicketOnItAndOthersSeeTheLockPanel() {
        val api: ApiStandIn = startStandIn()
        api.feed.event("1:sr:match:5002").put("hasStream", true)
        signIn("10000002", "Other-456")
        // Without a ticket on the match: the lock panel, and no stream.
        var sheet = openFromHome("Westport")
        val content = { sheet.requireView().findViewById<ComposeView>(R.id.composeViewMoreMarket) }
        assertTrue(waitFor(timeoutMs = 20_000) { screen().getString(R.string.text_lastBet) in content().texts() })
        assertTrue(views(sheet.requireView()).none { it is VideoView })

        // With one, the stream the server gives plays in its place.
        api.tickets.place("10000002", 2.0, Triple("1:sr:match:5002", "1:1", "1"))
        // The screen closed and opened again, as from the row.
        host().navController.popBackStack()
        assertTrue(waitFor { host().childFragmentManager.fragments.none { it is MoreMarketFragment } })
        sheet = openFromHome("Westport")
        var player: VideoView? = null
        assertTrue(waitFor(timeoutMs = 20_000) { player = views(sheet.requireView()).filterIsInstance<VideoView>().firstOrNull(); player != null })
        assertEquals("/broadcast/1:sr:match:5002/index.m3u8", android.net.Uri.parse(shadowOf(player).videoPath).path)
    }
}
