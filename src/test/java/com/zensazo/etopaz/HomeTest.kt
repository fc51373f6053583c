package com.zensazo.etopaz

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home tab: the feed's events with their odds, kept current by the live feed, and the watchers chat's last message. */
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
        // The odds show once the feed's status has come over the socket.
        assertTrue(waitFor(main.window.decorView) { list().findText("1.85") != null })

        api.feed.setOdd("1:sr:match:5001", "1:1", "1", 2.4)
        assertTrue(waitFor(main.window.decorView) { list().findText("2.40") != null })

        // A new message in the watchers chat shows above the list.
        assertTrue(waitFor { "listenLastMessage" in api.socket.received })
        api.socket.postMessage("general", "Leyla", "What a goal!")
        val watchers = { onScreen(MainActivity::class.java)!!.findViewById<ComposeView>(R.id.watchersComposeView) }
        assertTrue(waitFor(main.window.decorView) { "What a goal!" in watchers().texts() && "Leyla" in watchers().texts() })
    }
}
