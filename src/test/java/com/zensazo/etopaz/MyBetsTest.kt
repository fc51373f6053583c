package com.zensazo.etopaz

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zensazo.etopaz.presentation.betslip.BetSlipFragment
import com.zensazo.etopaz.presentation.common.bottom_sheet.ChooseOptionBottomSheetFragment
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.menu.my_bets.MyBetsActivity
import com.zensazo.etopaz.presentation.main.menu.my_bets.common.dialog.TicketIdDialogFragment
import com.zensazo.etopaz.presentation.main.menu.my_bets.history.BetHistoryFragment
import com.zensazo.etopaz.presentation.main.menu.my_bets.open.OpenBetsFragment
import com.zensazo.etopaz.presentation.main.menu.my_bets.open.cashout_cancel.CashOutCancelTicketDialogFragment
import com.zensazo.etopaz.presentation.main.watchers.WatchersBottomSheetFragment
import com.zensazo.etopaz.stubs.ApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * After the bet, in the menu's My bets: an open ticket is cashed out or cancelled, settles when its
 * match ends and shows in the history; a ticket shared in the watchers chat is bet again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class MyBetsTest {

    /**
     * Recreated before each test; tests place tickets, move odds and settle matches through it.
     */
    private lateinit var api: ApiStandIn
    /**
     * Assigned only when My bets is opened; reading it earlier throws an uninitialized property
     * error.
     */
    private lateinit var bets: MyBetsActivity
    /**
     * The event id, market and outcome, in the same order that `place`, `setOdd` and
     * `setMarketStatus` take them.
     */
    private val westport = Triple("1:sr:match:5002", "1:1", "1")
    private val northbridge = Triple("1:sr:match:5001", "1:1", "1")

    @Before
    fun start() {
        api = startStandIn()
    }

    @After
    fun close() = closeAll()

    private fun balance() = api.accounts.accounts.first { it.accountNumber == "10000001" }.balance
    /**
     * Reads strings from the My bets activity, so the values follow its resources and locale.
     */
    private fun str(id: Int) = bets.getString(id)

    private fun openMyBets() {
        bets = openFromMenu(R.id.buttonMyBets, MyBetsActivity::class.java)
    }

    /** Opens My bets again, as the menu does, so that both lists load afresh. */
    private fun reopenMyBets() {
        // Opening My bets again is the reload step, after which the history tab includes newly
        // settled tickets.
        bets = open(MyBetsActivity::class.java)
    }

    /** The rows the tab lists, once loaded: the open tab (0) or the history (1). */
    private fun rows(tab: Int): List<View> {
        // Selects the page first, so that its fragment and list exist before the lookup.
        bets.findViewById<ViewPager2>(R.id.viewPager).currentItem = tab
        val list = { bets.supportFragmentManager.fragments.firstOrNull { if (tab == 0) it is OpenBetsFragment else it is BetHistoryFragment }
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // The wait's result is ignored, so an empty tab returns an empty list instead of failing;
        // callers rely on this to check `isEmpty`.
        waitFor { (list()?.childCount ?: 0) > 0 }
        // Returns only the children attached to the RecyclerView, not the adapter's count, which
        // is why the screen is made tall enough to lay out every row.
        return list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()
    }

    /**
     * Reads the status label of each history row, in on-screen order.
     */
    private fun statuses() = rows(1).map { it.findViewById<TextView>(R.id.textViewBetStatus).text.toString() }

    /** The cash-out or cancel dialog on screen now, once it shows [message]. */
    private fun dialog(message: Int): CashOutCancelTicketDialogFragment {
        var shown: CashOutCancelTicketDialogFragment? = null
        assertTrue(waitFor {
            // The cash-out offer and its confirmation share a tag, so the tag alone can't tell
            // them apart.
            shown = bets.supportFragmentManager.findFragmentByTag("CashOutCancelTicketDialog") as? CashOutCancelTicketDialogFragment
            // Matching the message text picks out the dialog being waited for, for instance the
            // confirmation rather than the offer before it.
            shown?.view?.findViewById<TextView>(R.id.textViewMessage)?.text == str(message)
        })
        // Only reached after the `assertTrue` above has passed, so `shown` is set.
        return shown!!
    }

    /**
     * The dialog's buttons are Compose views, looked up by id in its view.
     */
    private fun CashOutCancelTicketDialogFragment.button(id: Int) = requireView().findViewById<ComposeView>(id)

    /**
     * Reads the error texts that My bets shows, such as a refusal from the server.
     */
    private fun errors() = bets.findViewById<ComposeView>(R.id.composeViewError).texts()

    /** Taps the open ticket's cash-out, takes the amount offered, and confirms it; returns the amount. */
    private fun cashOut(beforeConfirming: () -> Unit = {}): String {
        // `single` fails unless exactly one open ticket is listed.
        val action = rows(0).single().findViewById<TextView>(R.id.buttonActionBet)
        assertEquals(str(R.string.action_cashout), action.text.toString())
        action.performClick()
        val offer = dialog(R.string.cashout_coupon)
        // The offered amount is read from the first dialog before anything changes.
        val amount = offer.requireView().findViewById<TextView>(R.id.textViewAmount).text.toString()
        // Runs after the offer is shown and before confirming, so a test can move the odds inside
        // that gap.
        beforeConfirming()
        // Confirming takes two steps: the offer's cash-out button, then yes on the question that
        // follows.
        offer.button(R.id.buttonFirst).press(str(R.string.action_cashout))
        dialog(R.string.text_are_you_sure_you_want_to_cashout_the_ticket).button(R.id.buttonSecond).press(str(R.string.text_yes))
        return amount
    }

    @Test
    fun aCashOutAtTheFeedsOddsNowPaysAndMovesTheTicketToTheHistory() {
        api.tickets.place("10000001", 10.0, westport)
        // Westport became the favourite after the bet: 10 AZN at 2.10 are now worth 10 x 2.10 / 1.50, less 5%.
        api.feed.setOdd("1:sr:match:5002", "1:1", "1", 1.5)
        openMyBets()
        // The amount is compared as text formatted through the AZN string resource.
        assertEquals(bets.getString(R.string.text_azn, "13.3"), cashOut())
        // 40 AZN left after the stake plus the 13.3 paid out gives 53.3, compared with a tolerance
        // for floating-point error.
        assertTrue(waitFor { Math.abs(balance() - 53.3) < 0.001 })
        assertTrue(waitFor { rows(0).isEmpty() })
        // The history shows the cashed-out ticket only after My bets is reopened.
        reopenMyBets()
        assertTrue(waitFor { statuses() == listOf("Cashed out") })
    }

    @Test
    fun aCashOutIsRefusedWhenTheOddsMoveBeforeItIsTaken() {
        api.tickets.place("10000001", 10.0, westport)
        openMyBets()
        // The odds change after the offer is read and before it is confirmed, so the server sees a
        // different price.
        cashOut { api.feed.setOdd("1:sr:match:5002", "1:1", "1", 1.5) }
        assertTrue(waitFor { errors().any { "odds have changed" in it } })
        // The balance stays at the 40 left after the stake, so nothing was paid.
        assertEquals(40.0, balance(), 0.001)
        assertEquals(2, api.tickets.tickets.single().json.getInt("status"))
    }

    @Test
    fun aTicketWithoutACashOutIsCancelledAndItsStakeComesBack() {
        api.tickets.place("10000001", 10.0, westport)
        // A suspended market takes the cash-out away; the ticket can still be cancelled.
        api.feed.setMarketStatus("1:sr:match:5002", "1:1", 2)
        openMyBets()
        val action = rows(0).single().findViewById<TextView>(R.id.buttonActionBet)
        // With the cash-out gone, the row's action button reads cancel instead.
        assertEquals(str(R.string.action_cancel), action.text.toString())
        action.performClick()
        val confirm = dialog(R.string.text_are_you_sure_you_want_to_cancel_the_ticket)
        // In the cancel question, no is the first button and yes the second.
        assertTrue(waitFor { confirm.button(R.id.buttonFirst).texts() == listOf(str(R.string.text_no)) })
        assertEquals(listOf(str(R.string.text_yes)), confirm.button(R.id.buttonSecond).texts())
        confirm.button(R.id.buttonSecond).performClick()
        // The 10 AZN stake returns, taking the balance from 40 back to 50.
        assertTrue(waitFor { balance() == 50.0 })
        assertTrue(waitFor { rows(0).isEmpty() })
        reopenMyBets()
        assertTrue(waitFor { statuses() == listOf("Canceled") })
    }

    @Test
    fun aTicketWhoseMatchHasStartedCantBeCancelled() {
        api.tickets.place("10000001", 10.0, northbridge)
        // The same suspended market makes the action a cancel, as in the previous test.
        api.feed.setMarketStatus("1:sr:match:5001", "1:1", 2)
        openMyBets()
        rows(0).single().findViewById<TextView>(R.id.buttonActionBet).performClick()
        dialog(R.string.text_are_you_sure_you_want_to_cancel_the_ticket).button(R.id.buttonSecond).performClick()
        // The server refuses the cancel with an already-started error.
        assertTrue(waitFor { errors().any { "already started" in it } })
        assertEquals(40.0, balance(), 0.001)
        // The ticket stays in the open list.
        assertEquals(1, rows(0).size)
    }

    @Test
    fun aWonTicketPaysWhenItsMatchEndsAndShowsInTheHistory() {
        api.tickets.place("10000001", 10.0, westport)
        openMyBets()
        assertEquals(1, rows(0).size)
        api.feed.finish("1:sr:match:5002", 2, 1)
        // Checked without waiting, so `finish` has already credited the win: 40 plus 10 times 2.10
        // gives 61.
        assertEquals(61.0, balance(), 0.001)
        reopenMyBets()
        // After reopening, the ticket has left the open tab and appears in the history as Won.
        assertTrue(waitFor { rows(0).isEmpty() && statuses() == listOf("Won") })
        // Its info shows the ticket's id, in a dialog whose arguments are parceled as the app goes to the background.
        rows(1).single().findViewById<View>(R.id.imageViewInfo).performClick()
        var ticket: TicketIdDialogFragment? = null
        // The info dialog is found by its tag once its view exists.
        assertTrue(waitFor { ticket = bets.supportFragmentManager.findFragmentByTag("TicketIdDialog") as? TicketIdDialogFragment; ticket?.view != null })
        // Parceling these arguments checks that their values can be written to a Parcel, as when
        // the app goes to the background.
        parcel(ticket!!.requireArguments())
    }

    @Test
    fun theHistorysStatusFilterAsksForThatStatusAndListsOnlyIt() {
        api.tickets.place("10000001", 10.0, westport)
        api.tickets.place("10000001", 5.0, northbridge)
        // Westport wins, Northbridge doesn't.
        api.feed.finish("1:sr:match:5002", 2, 1)
        api.feed.finish("1:sr:match:5001", 0, 0)
        openMyBets()
        // Sorted because the history's order isn't what is being checked here.
        assertTrue(waitFor { statuses().sorted() == listOf("Lost", "Won") })
        bets.supportFragmentManager.fragments.filterIsInstance<BetHistoryFragment>().single()
            .requireView().findViewById<View>(R.id.buttonStatusFilter).performClick()
        pickOption<ChooseOptionBottomSheetFragment>(MyBetsActivity::class.java, "Won")
        // Choosing Won must send `status=5` on the history request and leave only the Won row.
        assertTrue(waitFor { api.requests.any { it.startsWith("GET /user/bet-history?") && "status=5" in it } && statuses() == listOf("Won") })
    }

    @Test
    fun aTicketSharedInTheWatchersChatIsBetAgainFromTheSlip() {
        // The ticket belongs to another account, 10000002, and only its code is shared with the
        // signed-in user.
        api.tickets.place("10000002", 4.0, westport)
        val code = api.tickets.tickets.single().json.getString("code")
        signIn("10000001", "Secret-123")
        // Opens the main activity with a watchers deep link to the derby room.
        val main = open(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://betting.example/watchers?roomId=derby")))
        val host = { onScreen(MainActivity::class.java)!!.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment }
        var sheet: WatchersBottomSheetFragment? = null
        assertTrue(waitFor(main.window.decorView, 20_000) { sheet = host().childFragmentManager.fragments.filterIsInstance<WatchersBottomSheetFragment>().firstOrNull(); sheet?.view != null })
        // The chat's page posts the repeat as it does when a person taps a shared ticket.
        val chat = sheet!!.requireView().findViewById<WebView>(R.id.watchersWebView)
        // Gets, through the Robolectric shadow, the object registered on the WebView under the
        // JavaScript name WatchersAndroid.
        val bridge = shadowOf(chat).getJavascriptInterface("WatchersAndroid")
        // The method is called by reflection, so the test doesn't depend on the bridge object's
        // class.
        bridge.javaClass.getMethod("onWatchersEvent", String::class.java)
            .invoke(bridge, """{"type":"betRepeat","body":{"data":{"barcode":"$code"}}}""")
        var slip: BetSlipFragment? = null
        assertTrue(waitFor(timeoutMs = 20_000) { slip = host().childFragmentManager.fragments.filterIsInstance<BetSlipFragment>().firstOrNull(); slip?.view != null })
        // The slip must show the Westport selection at 2.10, the odds from the shared ticket.
        assertTrue(waitFor(timeoutMs = 20_000) { slip!!.requireView().findViewById<ComposeView>(R.id.betSlipComposeView).texts().let { t -> t.any { "Westport" in it } && "2.10" in t } })
        // The slip is rebuilt through the regenerate request for that ticket code.
        assertTrue(api.requests.any { it == "GET /user/tickets/regenerate/$code" })
    }
}
