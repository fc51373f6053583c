package com.zensazo.etopaz

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.more_market.MoreMarketFragment
import com.zensazo.etopaz.presentation.main.sports.search.SearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search screen, opened from the live tab: the feed's events that match what is typed, each opening its event screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class SearchTest {

    @After
    fun close() = closeAll()

    private fun main() = onScreen(MainActivity::class.java)!!

    private fun host() = main().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

    private fun destination() = host().navController.currentDestination?.id

    private inline fun <reified T> shown(): T? = host().childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    @Test
    fun aTeamTypedOnTheLiveTabsSearchListsItsEventAndTheEventOpensItsScreen() {
        val api = startStandIn()
        open(MainActivity::class.java)
        assertTrue(waitFor(timeoutMs = 20_000) { destination() == R.id.homeFragment })
        main().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.liveFragment
        val bar = { main().findViewById<ComposeView>(R.id.matchTypeComposeView) }
        assertTrue(waitFor(main().window.decorView) { bar()?.texts()?.contains(main().getString(R.string.text_live_match)) == true })

        // The search icon ends the row of the live and schedule buttons.
        bar().pressLast()
        assertTrue(waitFor { destination() == R.id.searchFragment && shown<SearchFragment>()?.view != null })
        val search = { shown<SearchFragment>()!!.requireView().findViewById<ComposeView>(R.id.searchComposeView) }
        assertTrue(waitFor(main().window.decorView) { main().getString(R.string.text_search) in search().texts() })

        // The typed text goes to the server, and the match it names is listed with its league.
        search().type(0, "north")
        assertTrue(waitFor(main().window.decorView) { "Northbridge" in search().texts() && "Eastvale" in search().texts() })
        assertTrue(waitFor { api.requests.last { "/search" in it } == "GET /feed/event-and-league/search?eventInfo=north" })
        assertTrue("Premier League" in search().texts())

        // The event opens the event screen, which loads that event.
        search().press("Northbridge")
        assertTrue(waitFor { destination() == R.id.moreMarketFragment })
        assertEquals("1:sr:match:5001", host().navController.currentBackStackEntry!!.arguments!!.getString("eventId"))
        assertTrue(waitFor { shown<MoreMarketFragment>()?.viewModel?.state?.value?.eventDetails?.teams?.home?.name == "Northbridge" })
        assertTrue(api.requests.any { it.startsWith("GET /feed/events/details?") && "match%3A5001" in it.replace(":", "%3A") })
    }
}
