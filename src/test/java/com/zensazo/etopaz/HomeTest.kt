package com.zensazo.etopaz

import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.zensazo.etopaz.presentation.betslip.BetSlipFragment
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.watchers.WatchersBottomSheetFragment
import com.zensazo.etopaz.presentation.register.RegisterActivity
import com.zensazo.etopaz.presentation.splash.SplashActivity
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home tab: the feed's events with their odds, kept current by the live feed, the watchers
 * chat's last message and its sheet, the feed's banners and their picks, the balance the server
 * pushes, a feed down at start, and the soft update's pop-up.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the list below the home header shows its rows.
@Config(qualifiers = "w400dp-h1200dp")
class HomeTest {

    @After
    fun close() = closeAll()

    @Test
    fun homeListsTheFeedsEventsAndAnOddsChangeOnTheSocketReachesTheList() {
        val api = startStandIn()
        val main = open(MainActivity::class.java)
        val list = { onScreen(MainActivity::class.java)!!.findViewById<RecyclerView>(R.id.recyclerViewHomeEvents) }
        assertTrue(waitFor(main.window.decorView, 20_000) { list()?.findText("Northbridge") != null })
        // The odds show once the feeds' statuses have come (feed/settings).
        assertTrue(waitFor(main.window.decorView) { list().findText("1.85") != null })

        api.feed.setOdd("1:sr:match:5001", "1:1", "1", 2.4)
        assertTrue(waitFor(main.window.decorView) { list().findText("2.40") != null })

        // A new message in the watchers chat shows above the list.
        assertTrue(waitFor { "listenLastMessage" in api.socket.received })
        api.socket.postMessage("general", "Leyla", "What a goal!")
        val watchers = { onScreen(MainActivity::class.java)!!.findViewById<ComposeView>(R.id.watchersComposeView) }
        assertTrue(waitFor(main.window.decorView) { "What a goal!" in watchers().texts() && "Leyla" in watchers().texts() })

        // The switch over the sport chips narrows the list to the events in play.
        val switch = { onScreen(MainActivity::class.java)!!.findViewById<ComposeView>(R.id.featureComposeView) }
        // Featured: the season's header and both events; live: the header and the event in play.
        assertTrue(list().adapter!!.itemCount == 3)
        switch().press(main.getString(R.string.text_live))
        assertTrue(waitFor(main.window.decorView) { list().adapter!!.itemCount == 2 && list().findText("Northbridge") != null })

        // The watchers card opens the watchers sheet on its message's room.
        watchers().press("What a goal!")
        var sheet: WatchersBottomSheetFragment? = null
        assertTrue(waitFor { sheet = host().childFragmentManager.fragments.filterIsInstance<WatchersBottomSheetFragment>().firstOrNull(); sheet?.view != null })
        val chat = sheet!!.requireView().findViewById<android.webkit.WebView>(R.id.watchersWebView)
        assertTrue(waitFor { shadowOf(chat).lastLoadedUrl?.contains("roomId=general&") == true })
    }

    private fun host() = onScreen(MainActivity::class.java)!!.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

    /** The home list's row that shows [team]. */
    private fun row(team: String): View? =
        onScreen(MainActivity::class.java)?.findViewById<RecyclerView>(R.id.recyclerViewHomeEvents)?.rowShowing(team)

    @Test
    fun aFeedDownBeforeTheStartShowsItsPicksClosed() {
        val api = startStandIn()
        api.socket.feedStatus["PRE_MATCH"] = "DOWN"
        val main = open(MainActivity::class.java)
        // The live feed is up: its match's odds show; the pre-match match's picks are locked.
        assertTrue(waitFor(main.window.decorView, 20_000) { row("Northbridge")?.findText("1.85") != null })
        val list = { onScreen(MainActivity::class.java)!!.findViewById<RecyclerView>(R.id.recyclerViewHomeEvents) }
        assertTrue(waitFor(main.window.decorView) { list().scrollToPosition(2); row("Westport")?.findText("\uD83D\uDD12") != null })
        assertNull(row("Westport")!!.findText("2.10"))
    }

    @Test
    fun aSettledTicketChangesHomesBalanceWithoutAReload() {
        val api = startStandIn()
        api.tickets.place("10000001", 10.0, Triple("1:sr:match:5001", "1:1", "1"))
        val main = signIn("10000001", "Secret-123")
        val balance = { onScreen(MainActivity::class.java)!!.findViewById<TextView>(R.id.textViewBalanceAmount).text.toString() }
        assertTrue(waitFor(main.window.decorView, 20_000) { balance() == "40.00" })
        assertTrue(waitFor { api.socket.contexts.values.any { it.optString("accountNumber") == "10000001" } })
        val fetched = api.requests.count { it == "GET /user/accounts" }
        // The match ends with the pick won: the ticket pays into the balance, which the server pushes.
        api.feed.finish("1:sr:match:5001", 2, 0)
        val paid = api.accounts.accounts.first { it.accountNumber == "10000001" }.balance
        assertTrue(paid > 40.0)
        assertTrue(waitFor(main.window.decorView) { balance() == "%.2f".format(java.util.Locale.US, paid) })
        assertEquals(fetched, api.requests.count { it == "GET /user/accounts" })
    }

    /** The compose view, in any window (a dialog's, say), that shows [text]. */
    private fun shownInAWindow(text: String): AbstractComposeView? {
        fun composeViews(v: View): List<AbstractComposeView> =
            if (v is AbstractComposeView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeViews(g.getChildAt(it)) } }.orEmpty()
        return WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }.flatMap { composeViews(it) }.firstOrNull { text in it.texts() }
    }

    @Test
    fun aSoftUpdateShowsItsPopUpOnHomeAndNotAgainWithinItsInterval() {
        val api = startStandIn()
        api.publishVersion("2.5", forceUpdate = false)
        open(SplashActivity::class.java)
        assertTrue(waitForStart(MainActivity::class.java))
        val main = open(MainActivity::class.java)
        val later = main.getString(R.string.maybe_later)
        val popUp = { shownInAWindow(later) }
        assertTrue(waitFor(main.window.decorView, 20_000) { popUp() != null })
        popUp()!!.press(later)
        assertTrue(waitFor { popUp() == null })
        assertEquals(1, background { main.dataStore.softUpdateTimesShown.first() })

        // Home again within the interval (a day): no pop-up.
        closeAll()
        val again = open(MainActivity::class.java)
        val list = { onScreen(MainActivity::class.java)?.findViewById<RecyclerView>(R.id.recyclerViewHomeEvents) }
        assertTrue(waitFor(again.window.decorView, 20_000) { list()?.findText("Northbridge") != null })
        pump(1_000)
        assertNull(popUp())
    }

    @Test
    fun theFeedsBannersShowABetBannerAddsItsOutcomeToTheSlipAndAPromotionLinksToRegister() {
        startStandIn()
        val main = open(MainActivity::class.java)
        val banners = { onScreen(MainActivity::class.java)!!.findViewById<RecyclerView>(R.id.recycelviewBannner) }
        assertTrue(waitFor(main.window.decorView, 20_000) { banners()?.findText("Welcome bonus") != null })

        // The bet banner offers its event's outcomes at the feed's odds; picking one puts it on the slip.
        banners().scrollToPosition(1)
        assertTrue(waitFor(main.window.decorView) { banners().findText("3.1") != null })
        val odd = { banners().findText("3.1")!!.parent as View }
        odd().performClick()
        val count = { onScreen(MainActivity::class.java)!!.findViewById<TextView>(R.id.textViewBetCount).text.toString() }
        assertTrue(waitFor(main.window.decorView) { count() == "1" && odd().isSelected })

        // Cleared in the slip, the pick shows unpicked on the banner.
        onScreen(MainActivity::class.java)!!.findViewById<View>(R.id.buttonBackgroundMyBets).performClick()
        var slip: BetSlipFragment? = null
        assertTrue(waitFor { slip = host().childFragmentManager.fragments.filterIsInstance<BetSlipFragment>().firstOrNull(); slip?.view != null })
        val content = slip!!.requireView().findViewById<ComposeView>(R.id.betSlipComposeView)
        val acceptance = main.getString(R.string.text_accept_any_change)
        assertTrue(waitFor { acceptance in content.texts() })
        content.clickAfter(acceptance)
        assertTrue(waitFor(main.window.decorView) { count() == "0" && !odd().isSelected })

        // The promotion's action is an internal link to the register page.
        banners().scrollToPosition(0)
        assertTrue(waitFor(main.window.decorView) { banners().findText("Join now") != null })
        banners().findText("Join now")!!.performClick()
        assertTrue(waitForStart(RegisterActivity::class.java))
    }
}
