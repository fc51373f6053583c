package com.zensazo.etopaz

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zensazo.etopaz.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sports tab: the chosen sport's matches, kept current by the live feed, and its outrights. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the list below the tab's header shows its rows.
@Config(qualifiers = "w400dp-h1200dp")
class SportsTest {

    @After
    fun close() = closeAll()

    @Test
    fun theSportsTabListsTheMatchesAPickGoesOnTheSlipAndTheOutrightsListTheSeasonsWinners() {
        val api = startStandIn()
        val main = open(MainActivity::class.java)
        val screen = { onScreen(MainActivity::class.java)!! }
        // Home's list first, as the user sees it before choosing the tab.
        assertTrue(waitFor(main.window.decorView, 20_000) { (screen().findViewById<RecyclerView>(R.id.recyclerViewHomeEvents)?.adapter?.itemCount ?: 0) == 3 })
        screen().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.sportsFragment
        val list = { screen().findViewById<RecyclerView>(R.id.recyclerViewHomeEvents) }
        // The pre-match list holds the sport's matches under their season, with their odds once the feed's status has come over the socket.
        assertTrue(waitFor(main.window.decorView, 20_000) { (list()?.adapter?.itemCount ?: 0) == 3 })
        // The season's header, the match in play and the one to come.
        list().scrollToPosition(2)
        assertTrue(waitFor(main.window.decorView) { list().findText("Westport") != null && list().findText("2.10") != null })

        // A pick goes on the slip, and the bar below the list counts it.
        val row = list().rowShowing("Westport")!!
        row.findViewById<View>(R.id.buttonBet1).performClick()
        val count = { screen().findViewById<TextView>(R.id.textViewBetCount).text.toString() }
        assertTrue(waitFor(main.window.decorView) { count() == "1" })

        // An odds change on the socket reaches the row.
        api.feed.setOdd("1:sr:match:5002", "1:1", "3", 3.9)
        assertTrue(waitFor(main.window.decorView) { list().findText("3.90") != null })

        // Outrights: the season's winner market with its candidates' odds (Northbridge 2.75, Westport 4.5), without the market chips.
        screen().findViewById<ComposeView>(R.id.matchTypeComposeView).press(main.getString(R.string.text_outrights))
        assertTrue(waitFor(main.window.decorView) { list().findText("2.75") != null && list().findText("4.5") != null })
        assertTrue(screen().findViewById<View>(R.id.recyclerViewBetTypes).visibility == View.GONE)
    }
}
