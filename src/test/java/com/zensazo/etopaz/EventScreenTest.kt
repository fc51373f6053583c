package com.zensazo.etopaz

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.more_market.MoreMarketFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The event screen: all of an event's markets, a pick from them, and odds kept current by the live feed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class EventScreenTest {

    @After
    fun close() = closeAll()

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
        generateSequence(list().findText("Westport")) { it.parent as? View }.first { it.parent === list() }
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

        api.feed.setOdd("1:sr:match:5002", "1:18", "12", 2.05)
        assertTrue(waitFor { "2.05" in content().texts() })
    }
}
