package com.zensazo.etopaz

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.live.live_filter_fragment.LiveFilterBottomSheetDialogFragment
import com.zensazo.etopaz.presentation.main.live.live_sort_bottomsheetdialog_fragment.LiveSortBottomSheetDialogFragment
import com.zensazo.etopaz.presentation.main.sports.SportsFilterBottomSheetDialogFragment
import com.zensazo.etopaz.stubs.ApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The filter and sort sheets of the sports and live tabs: a choice there reloads the tab's list with it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class FilterSortTest {

    @After
    fun close() = closeAll()

    private val league = "1:sr:season:101"

    private fun main() = onScreen(MainActivity::class.java)!!

    private fun host() = main().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

    private fun destination() = host().navController.currentDestination?.id

    private fun tab() = host().childFragmentManager.primaryNavigationFragment?.view

    /** The list of the tab on screen. */
    private fun list() = tab()?.findViewById<RecyclerView>(R.id.recyclerViewHomeEvents)

    /** The order the tab on screen shows its list in. */
    private fun label() = tab()!!.findViewById<TextView>(R.id.textViewSortByTime).text.toString()

    /** The sheet of that class once it shows. */
    private inline fun <reified T : Fragment> sheet(): View {
        var sheet: View? = null
        assertTrue(waitFor { sheet = host().childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.view; sheet != null })
        return sheet!!
    }

    /** Opens the tab through the bottom bar and waits for its list (the season's header and its events), with nothing loading. */
    private fun openTab(api: ApiStandIn, tab: Int, rows: Int) {
        assertTrue(waitFor(timeoutMs = 20_000) { onScreen(MainActivity::class.java)?.findViewById<View>(R.id.bottomNavigationView) != null })
        // The tabs share one view model, which asks for no list while another is loading: switch once the list shown has come
        // and the app has asked for nothing for half a second (a closed sheet reloads the list twice, the second load after
        // its sports and their markets' descriptions, with no list loading in between).
        var asked = -1
        var quietSince = 0L
        assertTrue(waitFor(timeoutMs = 20_000) {
            if (api.requests.size != asked) asked = api.requests.size.also { quietSince = System.currentTimeMillis() }
            noListLoading() && (list()?.adapter?.itemCount ?: 0) > 0 && System.currentTimeMillis() - quietSince > 500
        })
        main().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = tab
        assertTrue(waitFor { destination() == tab })
        // The live tab loads its list once the system reports the internet: told once no list loads,
        // so that its load and the one under way don't overlap, and it acts once the tab has asked for its list.
        if (tab == R.id.liveFragment) assertTrue(waitFor { list() != null && noListLoading() }).also { reportInternetToLiveTab(api) }
        assertTrue(waitFor(main().window.decorView, 20_000) {
            (list()?.adapter?.itemCount ?: 0) == rows && noListLoading()
        })
    }

    /** The events requests made since [from] in the requests' log. */
    private fun ApiStandIn.eventsSince(from: Int) = requests.drop(from).filter { it.startsWith("GET /feed/events?") }

    /** Chooses the league on a filter sheet once it has loaded the leagues, and applies it. */
    private fun chooseLeague(sheet: View, api: ApiStandIn) {
        assertTrue(waitFor { api.requests.any { it.startsWith("GET /feed/category-and-tournament/by-sportType") } })
        // 400 ms after it opens the sheet sets its choices to the filters in force, over any made sooner: a person takes longer.
        waitFor(timeoutMs = 600) { false }
        sheet.findViewById<View>(R.id.cardViewLeagueType).performClick()
        val leagues = sheet.findViewById<RecyclerView>(R.id.recyclerViewLeagueTypes)
        assertTrue(waitFor(sheet.rootView) { leagues.findText("Premier League") != null })
        leagues.clickText("Premier League")
        assertTrue(waitFor { sheet.findViewById<TextView>(R.id.textViewLeagueType).text.toString() == "Premier League" })
        sheet.findViewById<View>(R.id.buttonApply).performClick()
    }

    @Test
    fun aLeagueChosenOnTheSportsTabsFilterReloadsItsListWithThatLeague() {
        val api = startStandIn()
        open(MainActivity::class.java)
        openTab(api, R.id.sportsFragment, 3)
        main().findViewById<View>(R.id.buttonFilter).performClick()
        val from = api.requests.size
        chooseLeague(sheet<SportsFilterBottomSheetDialogFragment>(), api)

        // The sheet closes and the tab asks for its list again, of that league, and shows it.
        assertTrue(waitFor { destination() == R.id.sportsFragment })
        assertTrue(waitFor { api.eventsSince(from).any { "live=false&isFeatured=false" in it && "leagueId=${league.replace(":", "%3A")}" in it } })
        assertTrue(waitFor(main().window.decorView) { list()!!.adapter!!.itemCount == 3 && list()!!.findText("Westport") != null })
    }

    @Test
    fun aLeagueChosenOnTheLiveTabsFilterReloadsItsListWithThatLeague() {
        val api = startStandIn()
        open(MainActivity::class.java)
        // The season's header and the match in play.
        openTab(api, R.id.liveFragment, 2)
        main().findViewById<View>(R.id.buttonFilter).performClick()
        val from = api.requests.size
        chooseLeague(sheet<LiveFilterBottomSheetDialogFragment>(), api)

        assertTrue(waitFor { destination() == R.id.liveFragment })
        assertTrue(waitFor { api.eventsSince(from).any { "live=true" in it && "leagueId=${league.replace(":", "%3A")}" in it } })
        // Fails until fragment_live.xml gives the list a height (see the report).
        assertTrue(waitFor(main().window.decorView) { list()!!.adapter!!.itemCount == 2 && list()!!.findText("Northbridge") != null })
    }

    @Test
    fun sortingByTimeOnTheSportsOrLiveTabRelabelsItAndReloadsItsListInThatOrder() {
        val api = startStandIn()
        open(MainActivity::class.java)
        openTab(api, R.id.sportsFragment, 3)
        assertEquals(main().getString(R.string.text_sort_by_league), label())
        var from = api.requests.size
        main().findViewById<View>(R.id.buttonSortFilter).performClick()
        sheet<LiveSortBottomSheetDialogFragment>().clickText(main().getString(R.string.text_sort_by_time))
        assertTrue(waitFor { destination() == R.id.sportsFragment && label() == main().getString(R.string.text_sort_by_time) })
        assertTrue(waitFor { api.eventsSince(from).any { "live=false&isFeatured=false" in it && "sortId=2" in it } })

        // The live tab keeps its own order: by league until time is chosen there too.
        openTab(api, R.id.liveFragment, 2)
        assertEquals(main().getString(R.string.text_sort_by_league), label())
        from = api.requests.size
        main().findViewById<View>(R.id.buttonSortFilter).performClick()
        sheet<LiveSortBottomSheetDialogFragment>().clickText(main().getString(R.string.text_sort_by_time))
        assertTrue(waitFor { destination() == R.id.liveFragment && label() == main().getString(R.string.text_sort_by_time) })
        assertTrue(waitFor { api.eventsSince(from).any { "live=true" in it && "sortId=2" in it } })
    }
}
