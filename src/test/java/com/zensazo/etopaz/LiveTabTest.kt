package com.zensazo.etopaz

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zensazo.etopaz.presentation.common.bottom_sheet.specifiers_bottom_sheet.SpecifiersBottomSheetDialogFragment
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.live.LiveFragment
import com.zensazo.etopaz.presentation.main.sports.SportsFragment
import com.zensazo.etopaz.stubs.ApiStandIn
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The live and sports tabs follow the feed: the live tab's list states and bet bar, matches added
 * over the socket, scores, sport and league choices, the schedule, line markets' specifiers, and
 * outrights.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class LiveTabTest {

    private lateinit var api: ApiStandIn

    @Before
    fun start() {
        api = startStandIn()
    }

    @After
    fun close() = closeAll()

    private fun main() = onScreen(MainActivity::class.java)!!
    private fun host() = main().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
    /** The view of the tab on screen: the navigation's current fragment. */
    private fun tab(): View? = host().childFragmentManager.primaryNavigationFragment?.view
    private fun list() = tab()?.findViewById<RecyclerView>(R.id.recyclerViewHomeEvents)

    /** The list's row that shows [text], once laid out. */
    private fun row(text: String): View? = list()?.rowShowing(text)

    /** A match copied from the feed's [from] under another id and teams, starting at [startedAt] (epoch seconds). */
    private fun match(from: String, id: String, home: String, away: String, live: Boolean, startedAt: Long) =
        JSONObject(api.feed.event(from).toString()).put("id", id).put("live", live).put("startedAt", startedAt)
            .put("teams", JSONObject().put("homeCompetitorId", "$id:h").put("awayCompetitorId", "$id:a")
                .put("home", JSONObject().put("id", "$id:h").put("name", home)).put("away", JSONObject().put("id", "$id:a").put("name", away)))

    /** A second sport on the feed: basketball's NBL, with a match in play. */
    private fun addBasketball() {
        api.feed.sports += JSONObject().put("referenceId", "1:sr:sport:2").put("name", "Basketball").put("key", "basketball").put("order", 2)
        api.feed.seasons += JSONObject().put("id", "1:sr:season:201").put("seasonName", "NBL").put("categoryId", "1:sr:category:2")
            .put("categoryName", "Australia").put("sportTypeRefId", "1:sr:sport:2").put("countryCode", "AU").put("order", 2)
        api.feed.events += match("1:sr:match:5001", "1:sr:match:7001", "Perth", "Sydney", true, 1765800000)
            .put("sportTypeId", "1:sr:sport:2").put("seasonId", "1:sr:season:201").put("categoryId", "1:sr:category:2")
            .put("categoryName", "Australia").put("leagueName", "NBL")
            .put("markets", JSONArray().put(api.feed.event("1:sr:match:5001").getJSONArray("markets").getJSONObject(0)))
    }

    /** Opens the app on that tab, once home's list has loaded, and waits until its list shows [shown] and nothing loads. */
    private fun openTab(tab: Int, shown: String?) {
        open(MainActivity::class.java)
        assertTrue(waitFor(timeoutMs = 20_000) { (onScreen(MainActivity::class.java)?.findViewById<RecyclerView>(R.id.recyclerViewHomeEvents)?.adapter?.itemCount ?: 0) > 0 && noListLoading() })
        main().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = tab
        assertTrue(waitFor { host().navController.currentDestination?.id == tab && list() != null })
        // The live tab loads its list once the system reports the internet; until then home's list shows there.
        if (tab == R.id.liveFragment) reportInternetToLiveTab(api)
        if (shown != null) assertTrue(waitFor(main().window.decorView, 20_000) { row(shown) != null && noListLoading() })
    }

    /** Reloads the tab's list as the filter sheet does, once no list is loading: a reload meanwhile asks nothing. */
    private fun refresh(live: LiveFragment) {
        assertTrue(waitFor { noListLoading() })
        live.viewModel.refreshEvents()
    }

    @Test
    fun theLiveTabHidesItsShimmerOnceAPageLandsShowsItsEmptyViewWithoutMatchesAndCountsTheSlip() {
        openTab(R.id.liveFragment, "Northbridge")
        assertTrue(waitFor(main().window.decorView) { !tab()!!.isShown(R.id.linearLayoutShimmer) && !tab()!!.isShown(R.id.linearLayoutNoItems) })
        var pick: View? = null
        assertTrue(waitFor(main().window.decorView) { pick = row("Northbridge")?.findViewById(R.id.buttonBet1); pick?.isEnabled == true })
        pick!!.performClick()
        assertTrue(waitFor(main().window.decorView) { tab()!!.findViewById<TextView>(R.id.textViewBetCount).text.toString() == "1" })
        // A league without a match in play, as the filter sheet leaves it on apply.
        val live = host().childFragmentManager.primaryNavigationFragment as LiveFragment
        live.viewModel.updateState { it.copy(leagueId = "1:sr:season:999") }
        refresh(live)
        assertTrue(waitFor(main().window.decorView) {
            tab()!!.isShown(R.id.linearLayoutNoItems) && !tab()!!.isShown(R.id.linearLayoutShimmer) && row("Northbridge") == null
        })
    }

    @Test
    fun aMatchAddedOverTheSocketJoinsTheLiveTabAndFollowsItsOdds() {
        openTab(R.id.liveFragment, "Northbridge")
        // A suspended one: that is no sign of a stream.
        api.feed.addEvent(match("1:sr:match:5001", "1:sr:match:5003", "Riverside", "Hillcrest", true, 1765800000).put("frozen", true))
        assertTrue(waitFor(main().window.decorView, 20_000) { row("Riverside") != null })
        assertEquals(View.GONE, row("Riverside")!!.findViewById<View>(R.id.streamIcon).visibility)
        // Its odds change reaches its row once the socket follows it.
        assertTrue(waitFor(main().window.decorView) { api.socket.followed("1:sr:match:5003") })
        api.feed.setOdd("1:sr:match:5003", "1:1", "1", 2.6)
        assertTrue(waitFor(main().window.decorView) { row("Riverside")?.findText("2.60") != null })
    }

    @Test
    fun aGoalReachesTheLiveRowsScore() {
        openTab(R.id.liveFragment, "Northbridge")
        assertTrue(waitFor(main().window.decorView) { api.socket.followed("1:sr:match:5001") })
        api.feed.setScore("1:sr:match:5001", 2, 0, 61)
        assertTrue(waitFor(main().window.decorView) { row("Northbridge")?.findViewById<TextView>(R.id.textViewHomeScore)?.text?.toString() == "2" })
    }

    @Test
    fun anotherSportOnTheLiveTabDropsTheLeagueChosenForTheFirst() {
        addBasketball()
        openTab(R.id.liveFragment, "Northbridge")
        // The filter sheet leaves its league in the tab's state, as on apply.
        val live = host().childFragmentManager.primaryNavigationFragment as LiveFragment
        val filtered = api.requests.size
        live.viewModel.updateState { it.copy(catagoryId = "1:sr:category:1", leagueId = "1:sr:season:101") }
        refresh(live)
        // As a person would, choose the sport once that league's list has landed.
        assertTrue(waitFor(main().window.decorView) {
            api.requests.drop(filtered).any { it.startsWith("GET /feed/events?") && "leagueId" in it } &&
                noListLoading() && row("Northbridge") != null
        })
        val chips = tab()!!.findViewById<RecyclerView>(R.id.recyclerViewGameTypes)
        // The second chip, once the list has both.
        assertTrue(waitFor(main().window.decorView) { chips.adapter?.itemCount == 2 })
        assertTrue(waitFor(main().window.decorView) { chips.scrollToPosition(1); chips.findText("Basketball") != null })
        val from = api.requests.size
        generateSequence(chips.findText("Basketball")) { it.parent as? View }.first { it.parent === chips }
            .findViewById<View>(R.id.buttonGameType).performClick()
        assertTrue(waitFor(main().window.decorView, 20_000) { row("Perth") != null && row("Northbridge") == null })
        val asked = api.requests.drop(from).filter { it.startsWith("GET /feed/events?") }
        assertTrue(asked.isNotEmpty() && asked.all { "leagueId" !in it && "categoryId" !in it })
    }

    @Test
    fun theLiveScheduleListsTheMatchesStartingOnTheDayChosen() {
        api.feed.events += match("1:sr:match:5002", "1:sr:match:5004", "Lakemont", "Oakridge", false, System.currentTimeMillis() / 1000 + 60)
        openTab(R.id.liveFragment, "Northbridge")
        tab()!!.findViewById<ComposeView>(R.id.matchTypeComposeView).press(main().getString(R.string.text_live_schedule))
        assertTrue(waitFor(main().window.decorView, 20_000) { row("Lakemont") != null && row("Northbridge") == null })
        assertTrue(api.requests.any { it.startsWith("GET /feed/events/live-scheduling?") })
    }

    /** Chooses the total goals market among the tab's market chips, the second of them. */
    private fun chooseTotal() {
        val chips = tab()!!.findViewById<RecyclerView>(R.id.recyclerViewBetTypes)
        assertTrue(waitFor(main().window.decorView) { chips.adapter?.itemCount == 2 })
        assertTrue(waitFor(main().window.decorView) { chips.scrollToPosition(1); chips.findText("Total") != null })
        chips.clickText("Total")
    }

    /** Picks the highest line on the specifier sheet, as a finger turns its wheel up, and selects it. */
    private fun pickHighestLine() {
        var sheet: SpecifiersBottomSheetDialogFragment? = null
        assertTrue(waitFor { sheet = host().childFragmentManager.fragments.filterIsInstance<SpecifiersBottomSheetDialogFragment>().firstOrNull(); sheet?.view != null })
        val wheel = sheet!!.requireView().findViewById<ComposeView>(R.id.specifiersComposeView)
        assertTrue(waitFor { main().getString(R.string.text_select) in wheel.texts() })
        wheel.drag(main().getString(R.string.text_limits), 100f, -300f)
        wheel.press(main().getString(R.string.text_select))
    }

    @Test
    fun aLineChosenOnEitherTabsSpecifierSheetAppliesToItsRow() {
        // Live: Northbridge's total goals at the default line, then the highest.
        openTab(R.id.liveFragment, "Northbridge")
        chooseTotal()
        val line = { team: String -> row(team)?.findViewById<TextView>(R.id.textviewSpecifiers)?.text?.toString() }
        assertTrue(waitFor(main().window.decorView) { line("Northbridge") == "2.5" })
        row("Northbridge")!!.findViewById<View>(R.id.buttonSpecifiers).performClick()
        pickHighestLine()
        assertTrue(waitFor(main().window.decorView) { line("Northbridge") == "3.5" && row("Northbridge")?.findText("1.35") != null })

        // Sports: Westport's, the same way.
        main().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.sportsFragment
        assertTrue(waitFor(main().window.decorView, 20_000) { host().navController.currentDestination?.id == R.id.sportsFragment && row("Westport") != null && noListLoading() })
        chooseTotal()
        assertTrue(waitFor(main().window.decorView) { line("Westport") == "2.5" })
        row("Westport")!!.findViewById<View>(R.id.buttonSpecifiers).performClick()
        pickHighestLine()
        assertTrue(waitFor(main().window.decorView) { line("Westport") == "3.5" && row("Westport")?.findText("1.40") != null })
    }

    @Test
    fun aLeaguePickedInTheLiveTabsSearchIsWhatTheTabShowsOnReturn() {
        addBasketball()
        openTab(R.id.liveFragment, "Northbridge")
        tab()!!.findViewById<ComposeView>(R.id.matchTypeComposeView).pressLast()
        var search: View? = null
        assertTrue(waitFor { search = host().childFragmentManager.fragments.lastOrNull()?.view?.findViewById<ComposeView>(R.id.searchComposeView); search != null })
        val field = search as ComposeView
        field.type(0, "nbl")
        assertTrue(waitFor(main().window.decorView) { "NBL" in field.texts() })
        val from = api.requests.size
        // The league, listed above the matches that name it.
        field.press("NBL", 0)
        assertTrue(waitFor { host().navController.currentDestination?.id == R.id.liveFragment })
        pump(200); reportInternet()
        assertTrue(waitFor(main().window.decorView, 20_000) { row("Perth") != null && row("Northbridge") == null })
        assertTrue(api.requests.drop(from).any { it.startsWith("GET /feed/events?") && "leagueId=1%3Asr%3Aseason%3A201" in it })
    }

    @Test
    fun anOutrightOddsChangeReachesItsRowOnTheSportsTab() {
        openTab(R.id.sportsFragment, "Westport")
        tab()!!.findViewById<ComposeView>(R.id.matchTypeComposeView).press(main().getString(R.string.text_outrights))
        assertTrue(waitFor(main().window.decorView) { list()?.findText("2.75") != null })
        assertTrue(waitFor(main().window.decorView) { api.socket.followed("1:sr:season:101") })
        api.feed.setOutrightOdd("1:sr:season:101", "534", "1", 3.25)
        assertTrue(waitFor(main().window.decorView) { list()?.findText("3.25") != null })
    }
}
