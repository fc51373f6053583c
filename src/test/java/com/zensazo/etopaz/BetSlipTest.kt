package com.zensazo.etopaz

import android.view.View
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.presentation.betslip.BetSlipFragment
import com.zensazo.etopaz.presentation.betslip.PopularAccumulatorsInterface
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.stubs.ApiStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The bet slip: picks from the home list are placed as single, combo and system bets, follow the
 * feed's odds and closed markets, use a free bet, and take the popular accumulators' picks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class BetSlipTest {

    private lateinit var api: ApiStandIn
    private val screen get() = onScreen(MainActivity::class.java)!!
    private val list get() = screen.findViewById<RecyclerView>(R.id.recyclerViewHomeEvents)
    private val bet get() = screen.getString(R.string.text_bet)
    private lateinit var slip: BetSlipFragment
    private val content get() = slip.requireView().findViewById<ComposeView>(R.id.betSlipComposeView)

    @After
    fun close() = closeAll()

    /** Starts the stand-ins with [extra] more pre-match events beside the feed's two, and signs in. */
    private fun start(vararg extra: Pair<String, String>, account: String = "10000001", password: String = "Secret-123") {
        api = startStandIn()
        extra.forEachIndexed { i, (home, away) ->
            api.feed.events += JSONObject(api.feed.event("1:sr:match:5002").toString()).put("id", "1:sr:match:${6001 + i}")
                .put("teams", JSONObject().put("home", JSONObject().put("name", home)).put("away", JSONObject().put("name", away)))
        }
        signIn(account, password)
        // The season's row and one row an event.
        assertTrue(waitFor(screen.window.decorView, 20_000) { (list?.adapter?.itemCount ?: 0) == 3 + extra.size })
    }

    /** Taps the first odd (home win) of each team's row in the home list, as a person would. */
    private fun pick(vararg teams: String) = teams.forEach { team ->
        val position = (0 until list.adapter!!.itemCount).first { p ->
            list.scrollToPosition(p); waitFor(screen.window.decorView, 2_000) { list.findText(team) != null }
        }
        list.scrollToPosition(position)
        // The odds can be taken once the feed's status has come over the socket. The row is found
        // again at each look: the list's update after the last pick may rebind its views to other rows.
        var button: View? = null
        assertTrue(waitFor(screen.window.decorView) { button = list.rowShowing(team)?.findViewById(R.id.buttonBet1); button?.isEnabled == true })
        button!!.performClick()
        pump(300)
    }

    /** Opens the slip from the bottom bar once it counts [count] picks, and waits until it shows [shown]. */
    private fun openSlip(count: Int, shown: String) {
        assertTrue(waitFor(screen.window.decorView) { screen.findViewById<android.widget.TextView>(R.id.textViewBetCount).text.toString() == "$count" })
        screen.findViewById<View>(R.id.buttonBackgroundMyBets).performClick()
        val host = { screen.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment }
        assertTrue(waitFor { host().childFragmentManager.fragments.filterIsInstance<BetSlipFragment>().firstOrNull()?.also { slip = it }?.view != null })
        assertTrue(waitFor(timeoutMs = 20_000) { content.texts().any { shown in it } })
    }

    private fun money(amount: Double) = "%.2f ₼".format(Locale.US, amount)
    private fun odds(odd: Double) = "%.2f".format(Locale.US, odd)

    /** Bets and waits for the ticket to be accepted. */
    private fun placeBet() {
        content.press(bet)
        assertTrue(waitFor(timeoutMs = 20_000) { screen.getString(R.string.text_bet_accepted) in content.texts() })
    }

    private fun balance(account: String = "10000001") = api.accounts.accounts.first { it.accountNumber == account }.balance

    @Test
    fun aSignedInUserPlacesAPickAsASingleBetAndTheStakeLeavesTheBalance() {
        start()
        pick("Westport")
        openSlip(1, "Westport")
        content.fill(0, "5")
        // As a person would, bet once the slip shows the stake just typed as its total.
        assertTrue(waitFor { money(5.0) in content.texts() })
        placeBet()
        assertEquals(1, api.tickets.tickets.size)
        assertEquals(45.0, balance(), 0.001)
    }

    @Test
    fun twoPicksOpenAsAComboAndOneTicketAtTheProductOfTheOddsTakesTheStake() {
        start()
        pick("Northbridge", "Westport")
        openSlip(2, "Westport")
        // The combo page is the one shown: both picks with their odds above one stake and the totals.
        assertTrue(waitFor { content.texts().containsAll(listOf("1.85", "2.10", odds(1.85 * 2.10))) })
        assertTrue(content.texts().any { "Northbridge" in it } && content.values().size == 1)
        content.fill(0, "4")
        assertTrue(waitFor { money(4.0) in content.texts() && money(4 * 1.85 * 2.10) in content.texts() })
        placeBet()
        val ticket = api.tickets.tickets.single().json
        assertEquals(2, ticket.getInt("ticketType"))
        assertEquals(1.85 * 2.10, ticket.getDouble("totalOdds"), 0.001)
        assertEquals(46.0, balance(), 0.001)
    }

    @Test
    fun aSystemBetTakesItsChosenCombinationsAndTheStakeOfEach() {
        start("Riverside" to "Hillcrest", "Lakemont" to "Oakridge")
        pick("Northbridge", "Westport", "Riverside", "Lakemont")
        openSlip(4, "Lakemont")
        content.press(screen.getString(R.string.text_system))
        // Until a combination is chosen the system can't be bet.
        assertTrue(waitFor { screen.getString(R.string.error_bet_slip_no_combination) in content.texts() })
        assertFalse(content.isEnabled(bet))
        // Four picks offer 2 and 3 of 4; a banco leaves three to combine, so only 2 of 3.
        content.press(screen.getString(R.string.combination_size, 0))
        assertTrue(waitFor { popups().any { "2/4 - 6 Mərc" in it.texts() && "3/4 - 4 Mərc" in it.texts() } })
        popups().single().press("2/4 - 6 Mərc")
        assertTrue(waitFor { screen.getString(R.string.combination_size, 1) in content.texts() })
        // A banco clears the choice made.
        content.press("B", 0)
        assertTrue(waitFor { screen.getString(R.string.combination_size, 0) in content.texts() })
        // The menu closes as the page's notices move it; a person opens it again.
        if (popups().isEmpty()) content.press(screen.getString(R.string.combination_size, 0))
        assertTrue(waitFor { popups().any { "2/3 - 3 Mərc" in it.texts() && "3/4 - 4 Mərc" !in it.texts() } })
        popups().single().press("2/3 - 3 Mərc")
        content.fill(0, "2")
        // Three bets of 2 AZN each.
        assertTrue(waitFor { money(6.0) in content.texts() && content.isEnabled(bet) })
        placeBet()
        val ticket = api.tickets.tickets.single().json
        assertEquals(3, ticket.getInt("ticketType"))
        assertEquals(3, ticket.getInt("betCount"))
        assertEquals(44.0, balance(), 0.001)
    }

    @Test
    fun anOddsChangeReachesTheSlipAndAPickWhoseMarketIsTakenOffCantBeBet() {
        start()
        pick("Northbridge", "Westport")
        openSlip(2, "Westport")
        api.feed.setOdd("1:sr:match:5002", "1:1", "1", 2.5)
        assertTrue(waitFor { content.texts().containsAll(listOf("2.50", odds(1.85 * 2.5), money(0.5 * 1.85 * 2.5))) })
        assertTrue(content.isEnabled(bet))
        api.feed.removeMarket("1:sr:match:5001", "1:1")
        assertTrue(waitFor { screen.getString(R.string.error_bet_slip_unavailable_selection) in content.texts() })
        assertFalse(content.isEnabled(bet))
    }

    @Test
    fun aSuspendedMarketLocksItsPickOnTheSinglePageUntilItIsActiveAgain() {
        start()
        pick("Westport")
        openSlip(1, "Westport")
        val unavailable = screen.getString(R.string.error_bet_slip_unavailable_selection)
        api.feed.setMarketStatus("1:sr:match:5002", "1:1", 2)
        assertTrue(waitFor { unavailable in content.texts() && !content.isEnabled(bet) })
        api.feed.setMarketStatus("1:sr:match:5002", "1:1", 0)
        assertTrue(waitFor { unavailable !in content.texts() && content.isEnabled(bet) })
    }

    @Test
    fun aFreeBetStakesTheAccountsFreeBetAndLeavesTheBalance() {
        start()
        pick("Westport")
        openSlip(1, "Westport")
        val freeBet = screen.getString(R.string.text_bonus_type_free_bet)
        assertTrue(waitFor { freeBet in content.texts() })
        content.clickAfter(freeBet)
        // More than the free bet's 5 AZN can't be staked with it.
        content.fill(0, "6")
        assertTrue(waitFor { screen.getString(R.string.error_bet_slip_free_bet_amount) in content.texts() && !content.isEnabled(bet) })
        content.fill(0, "5")
        assertTrue(waitFor { content.isEnabled(bet) })
        placeBet()
        assertEquals(5.0, api.tickets.tickets.single().json.getDouble("freeBetAmount"), 0.001)
        assertEquals(50.0, balance(), 0.001)
        assertNull(api.menu.activeFreeBet("10000001", 501))
    }

    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    fun thePopularAccumulatorsWidgetsPicksJoinTheSlip() {
        start()
        pick("Westport")
        openSlip(1, "Westport")
        val widget = generateSequence(listOf<View>(slip.requireView())) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }
                .takeIf { it.isNotEmpty() }
        }.flatten().filterIsInstance<WebView>()
            .first { shadowOf(it).lastLoadDataWithBaseURL?.data?.contains(screen.getString(R.string.popular_accumulators_title)) == true }
        // The widget hands over its accumulator's picks as it names them: Northbridge to win.
        val outcome = """{"id":"1","name":"1","odds":"1.85","oddsDecimal":1.85,"status":{"isActive":true}}"""
        (shadowOf(widget).getJavascriptInterface("Android") as PopularAccumulatorsInterface).onItemClicked(
            """{"type":"betClick","target":"externalOutcome","data":[{"externalEvent":{"id":"5001","date":null,"isLive":true,
            "sport":{"id":"1","name":"Football"},"category":null,"tournament":null,"teams":null},
            "externalMarket":{"id":"1","name":"1X2","status":{"isActive":true},"outcomes":[$outcome]},"externalOutcome":$outcome}]}"""
        )
        assertTrue(waitFor(timeoutMs = 20_000) { content.texts().containsAll(listOf("1.85", "2.10", odds(1.85 * 2.10))) })
        assertTrue(api.requests.any { it.startsWith("POST /feed/bet-slip/selections/for-widgets") })
    }
}
