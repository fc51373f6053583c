package com.zensazo.etopaz

import android.view.View
import android.widget.EditText
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zensazo.etopaz.presentation.common.dialog.CustomDialogFragment
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.menu.betting_rules.BettingRulesActivity
import com.zensazo.etopaz.presentation.main.menu.betting_rules.SportListFragmentDirections
import com.zensazo.etopaz.presentation.main.menu.contact_us.ContactUsBottomSheetFragment
import com.zensazo.etopaz.presentation.main.menu.messages.MessagesActivity
import com.zensazo.etopaz.presentation.main.menu.results.ResultsActivity
import com.zensazo.etopaz.presentation.main.menu.terms.TermsAndConditionsActivity
import com.zensazo.etopaz.presentation.main.menu.terms.TextFragment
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

/** The menu's pages: the terms, the contact sheet, a sport's betting rules, the results, the inbox, and the rows by sign-in state. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class MenuPagesTest {

    /**
     * Set in `start` before every test; tests add data to it, such as results, and read back its
     * request log and stored messages.
     */
    private lateinit var api: ApiStandIn

    @Before
    fun start() {
        api = startStandIn()
    }

    @After
    fun close() = closeAll()

    /** The text screen shown in [activity]'s navigation host, once its view exists. */
    private fun textScreen(activity: androidx.fragment.app.FragmentActivity): TextFragment {
        // Holds the last match seen inside the wait lambda, so it can be returned once the wait
        // succeeds.
        var shown: TextFragment? = null
        assertTrue(waitFor {
            // The host is the first `NavHostFragment` among the activity's fragments, found by
            // type rather than by container id, so this works for any activity that hosts one.
            shown = (activity.supportFragmentManager.fragments.firstOrNull { it is NavHostFragment } as? NavHostFragment)
                ?.childFragmentManager?.fragments?.filterIsInstance<TextFragment>()?.lastOrNull()
            // A fragment counts only once its view exists, since the callers read text from that
            // view straight away.
            shown?.view != null
        })
        // Safe to unwrap only because the `assertTrue` above has already failed the test if no
        // screen appeared.
        return shown!!
    }

    /**
     * Reads the strings rendered by the Compose view with id `textView` on this screen.
     */
    private fun TextFragment.texts() = requireView().findViewById<ComposeView>(R.id.textView).texts()

    @Test
    fun theTermsOpenOnTheirTextScreen() {
        val terms = openFromMenu(R.id.buttonTermsAndConditions, TermsAndConditionsActivity::class.java)
        val screen = textScreen(terms)
        // The terms page passes screen type 1 to the shared text screen; the assertion pins that
        // argument.
        assertEquals(1, screen.requireArguments().getInt("screenType"))
        // Handed no text, the screen shows the app's own terms.
        assertTrue(waitFor { screen.texts().any { "These terms apply to every account" in it } })
    }

    @Test
    fun theContactSheetShowsItsOptionsAndLiveChatOpensTheChat() {
        // No sign-in happens here, so the contact sheet is reached by a signed-out user.
        open(MainActivity::class.java)
        val main = { onScreen(MainActivity::class.java)!! }
        // Allows 20 seconds for the main screen to inflate its bottom bar before it is touched.
        assertTrue(waitFor(timeoutMs = 20_000) { main().findViewById<View>(R.id.bottomNavigationView) != null })
        main().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menuFragment
        assertTrue(waitFor { main().findViewById<View>(R.id.buttonContactUs)?.visibility == View.VISIBLE })
        main().findViewById<View>(R.id.buttonContactUs).performClick()
        val host = { main().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment }
        var row: View? = null
        // Both rows are laid out where they can be seen and tapped.
        assertTrue(waitFor {
            // The sheet is re-read on each poll, because it is attached to the host's child
            // fragment manager only after the tap.
            val sheet = host().childFragmentManager.fragments.filterIsInstance<ContactUsBottomSheetFragment>().firstOrNull()?.view
            // The live chat row is kept for the tap that follows the wait.
            row = sheet?.findText(main().getString(R.string.text_live_chat))
            (row?.height ?: 0) > 0 && (sheet?.findText(main().getString(R.string.text_926))?.height ?: 0) > 0
        })
        // Tapping the live chat row must move navigation to the live chat destination.
        row!!.performClick()
        assertTrue(waitFor { host().navController.currentDestination?.id == R.id.liveChatFragment })
    }

    @Test
    fun aSportsBettingRulesShowTheirTextAndAnUnknownSportShowsNone() {
        val rules = openFromMenu(R.id.buttonBettingRules, BettingRulesActivity::class.java)
        val sports = { rules.findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(waitFor { sports()?.findText("Football") != null && sports()?.findText("Basketball") != null })
        // Picking Football navigates to a text screen for that sport.
        sports().clickText("Football")
        val football = textScreen(rules)
        assertTrue(waitFor { football.texts().any { "settled on the result at the end of regular time" in it } })

        // A key the server has no rules for: the server says so and the screen stays empty.
        football.findNavController().popBackStack()
        // Back on the list, the wait confirms that the sport list is on screen again before
        // navigating from it.
        assertTrue(waitFor { sports()?.findText("Football") != null })
        // The list fragment is taken as the host's last child, which after the pop is the sport
        // list.
        val list = (rules.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment).childFragmentManager.fragments.last()
        // Navigates straight to the text screen with a key that the sport list doesn't offer, so
        // the rules request is for cricket.
        list.findNavController().navigate(SportListFragmentDirections.actionSportListFragmentToTextFragment2("cricket", 2))
        val unknown = textScreen(rules)
        // Waits for the exact request path, which shows the key reached the server.
        assertTrue(waitFor { api.requests.any { it == "GET /feed/betting-rules/cricket" } })
        // A pause lets the empty reply be handled; without it the blank check below could pass
        // simply because nothing had loaded yet.
        pump(500)
        // `all` also holds for an empty list, so the check passes whether the screen renders no
        // strings or only blank ones.
        assertTrue(unknown.texts().all { it.isBlank() })
    }

    @Test
    fun aTeamSearchedInTheResultsListsOnlyItsFinishedMatchesWithTheirScores() {
        // A finished match whose scores haven't come yet is listed too, with blank scores.
        api.feed.results += JSONObject().put("eventId", "1:sr:match:4009").put("seasonId", "1:sr:season:101")
            .put("date", System.currentTimeMillis()).put("home", "Lakeside").put("away", "Hillcrest").put("scores", JSONArray())
        // The extra match is added before the results page opens, so that it is part of the first
        // load.
        val results = openFromMenu(R.id.buttonResults, ResultsActivity::class.java)
        val list = { results.findViewById<RecyclerView>(R.id.recyclerView) }
        // Setting the search field's text triggers the search, with no submit action.
        val search = { text: String -> results.findViewById<EditText>(R.id.editTextSearch).setText(text) }
        assertTrue(waitFor { list()?.findText("Eastvale") != null })
        // The Lakeside row must also name its opponent, even though its scores list is empty.
        assertTrue(list().rowShowing("Lakeside")?.findText("Hillcrest") != null)
        search("north")
        // After searching, Eastvale must drop out and the Northbridge row must show its 2:1 score;
        // both are required together.
        assertTrue(waitFor { list().findText("Eastvale") == null && list().rowShowing("Northbridge")?.findText("2:1") != null })
        // The filtering is done by the server: the results request carries the search term as a
        // `search` parameter.
        assertTrue(api.requests.any { it.startsWith("GET /feed/events/results?") && "search=north" in it })
        search("nowhere")
        // A term that matches nothing leaves the adapter with zero items.
        assertTrue(waitFor { list().adapter?.itemCount == 0 })
    }

    @Test
    fun theInboxListsTheMessagesSentToTheUserAndOpeningOneMarksItRead() {
        val inbox = openFromMenu(R.id.buttonMessages, MessagesActivity::class.java)
        val list = { inbox.findViewById<RecyclerView>(R.id.recyclerViewMessages) }
        // Both of the user's messages must load before any row is touched.
        assertTrue(waitFor { list()?.findText("Your free bet") != null && list()?.findText("Welcome to eTopaz") != null })
        assertTrue(list().findText("Withdrawal question") == null)

        // The row is found by the text it shows, and its more button opens the mark-as-read card.
        val row = list().rowShowing("Your free bet")!!
        row.findViewById<View>(R.id.imageViewMore).performClick()
        // The mark-as-read card shows over the list.
        val markAsRead = inbox.getString(R.string.text_mark_as_read)
        // The card is looked up from the root view, because it isn't a child of the list.
        assertTrue(waitFor { list().rootView.findText(markAsRead) != null })
        list().rootView.findText(markAsRead)!!.performClick()
        assertTrue(waitFor { api.menu.messages.getValue("10000001").first { it.getLong("id") == 12L }.getString("messageStatus") == "READ" })
        // Once read, the row's more button is hidden, so the action can't be offered twice.
        assertTrue(waitFor {
            list().rowShowing("Your free bet")
                ?.findViewById<View>(R.id.imageViewMore)?.visibility == View.GONE
        })
    }

    @Test
    fun theMenuShowsTheAccountRowsOnlyWhenSignedInAndLoggingOutThereHidesThemAgain() {
        val main = { onScreen(MainActivity::class.java)!! }
        // Treats a missing view as not shown.
        val shown = { id: Int -> main().findViewById<View>(id)?.visibility == View.VISIBLE }
        fun menuTab() {
            // Looks up the main activity on each poll, since it may not exist yet or may be a new
            // instance after sign-in.
            assertTrue(waitFor(timeoutMs = 20_000) { onScreen(MainActivity::class.java)?.findViewById<View>(R.id.bottomNavigationView) != null })
            main().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menuFragment
        }
        open(MainActivity::class.java)
        menuTab()
        // Signed out, the menu offers log in and register and hides the account rows.
        assertTrue(waitFor { shown(R.id.buttonLogIn) && shown(R.id.buttonRegister) && !shown(R.id.buttonDeposit) && !shown(R.id.buttonMyBets) })

        // After sign-in the menu tab is opened again, on the main activity shown now.
        signIn("10000001", "Secret-123")
        menuTab()
        assertTrue(waitFor { shown(R.id.buttonDeposit) && shown(R.id.buttonWithdraw) && shown(R.id.buttonMyBets) && shown(R.id.buttonLogOut) && !shown(R.id.buttonLogIn) })

        main().findViewById<View>(R.id.buttonLogOut).performClick()
        // Going to the background parcels the open dialog's arguments.
        assertTrue(waitFor { allFragments(main().supportFragmentManager).any { it is CustomDialogFragment } })
        // `single` fails if more than one such dialog is open.
        parcel(allFragments(main().supportFragmentManager).filterIsInstance<CustomDialogFragment>().single().requireArguments())
        // Picks the log-out option on that dialog, which confirms it.
        pickOption<CustomDialogFragment>(MainActivity::class.java, main().getString(R.string.action_logout))
        assertTrue(waitFor { "POST /security/auth/logout" in api.requests })
        // The menu starts the main screen again, signed out.
        assertTrue(waitForStart(MainActivity::class.java))
        open(MainActivity::class.java)
        menuTab()
        assertTrue(waitFor { shown(R.id.buttonLogIn) && !shown(R.id.buttonDeposit) && !shown(R.id.buttonLogOut) })
    }
}
