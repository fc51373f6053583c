/*
 * Checks the profile screen reached from Home's user card. openProfile signs in, waits up to 20 s
 * for the card to be visible, taps it, and returns the opened ProfileActivity. Each test then
 * reads that activity's TextViews by id. The first test follows the copy button, the My bets row
 * and the logout dialog, checking the clipboard, the started activities and the requests recorded
 * on the object startStandIn returns. The second test compares the amounts shown for two accounts.
 */
package com.zensazo.etopaz

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.presentation.common.dialog.CustomDialogFragment
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.home.profile.ProfileActivity
import com.zensazo.etopaz.presentation.main.menu.my_bets.MyBetsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The profile, opened from the user card on Home: the account, copying its number, a quick link, logging out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class ProfileTest {

    @After
    fun close() = closeAll()

    /** Signs in and opens the profile from Home's user card. */
    private fun openProfile(login: String, password: String): ProfileActivity {
        signIn(login, password)
        // A lambda rather than a value: the MainActivity on screen may still be null while signing
        // in, so the card is looked up again on every poll.
        val card = { onScreen(MainActivity::class.java)?.findViewById<View>(R.id.cardViewUserData) }
        assertTrue(waitFor(timeoutMs = 20_000) { card()?.visibility == View.VISIBLE })
        card()!!.performClick()
        assertTrue(waitForStart(ProfileActivity::class.java))
        return open(ProfileActivity::class.java)
    }

    @Test
    fun theUserCardOpensTheProfileWhoseLinksAndLogOutWork() {
        val api = startStandIn()
        val profile = openProfile("10000001", "Secret-123")
        val text = { id: Int -> profile.findViewById<TextView>(id).text.toString() }
        assertTrue(waitFor { text(R.id.textViewUserName) == "Aylin Karimova" })
        assertEquals("ID: 10000001", text(R.id.textViewUserId))
        profile.findViewById<View>(R.id.userIDCopy).performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds the bare number, without the "ID: " prefix that textViewUserId
        // shows.
        assertEquals("10000001", clipboard.primaryClip!!.getItemAt(0).text.toString())

        val options = profile.findViewById<RecyclerView>(R.id.recyclerViewOptions)
        assertTrue(waitFor { options.findText(profile.getString(R.string.text_my_bets)) != null })
        // The row text comes from the app's resources, so the lookup matches whatever string the
        // screen itself shows.
        options.clickText(profile.getString(R.string.text_my_bets))
        assertTrue(waitForStart(MyBetsActivity::class.java))

        profile.findViewById<View>(R.id.buttonLogOut).performClick()
        // Logout goes through a CustomDialogFragment. Only after its logout option is picked does
        // MainActivity start, the logout request get recorded and the profile finish.
        pickOption<CustomDialogFragment>(ProfileActivity::class.java, profile.getString(R.string.action_logout))
        assertTrue(waitForStart(MainActivity::class.java))
        assertTrue("POST /security/auth/logout" in api.requests)
        assertTrue(profile.isFinishing)
    }

    @Test
    fun theProfileShowsTheAccountsAmountsAndHidesABonusItDoesNotHave() {
        startStandIn()
        val profile = openProfile("10000001", "Secret-123")
        val text = { id: Int -> profile.findViewById<TextView>(id).text.toString() }
        // The balance, the active deposit bonus, all of the balance to withdraw, and the welcome free bet.
        assertTrue(waitFor { text(R.id.textViewRealBalanceAmount) == "50.00 AZN" })
        assertEquals(listOf("20.00 AZN", "50.00 AZN", "5.00 AZN"),
            listOf(R.id.textViewBonusAmount, R.id.textViewWithdrawalAmount, R.id.text_view_free_bet_count).map(text))

        // This is a second sign-in in the same test. Account 10000002 has a 20.00 AZN balance and
        // neither a bonus nor a free bet, so both of those views must not be shown.
        val other = openProfile("10000002", "Other-456")
        assertTrue(waitFor { other.findViewById<TextView>(R.id.textViewRealBalanceAmount).text.toString() == "20.00 AZN" })
        assertTrue(!other.findViewById<View>(R.id.textViewBonusAmount).isShown && !other.findViewById<View>(R.id.text_view_free_bet_count).isShown)
    }
}
