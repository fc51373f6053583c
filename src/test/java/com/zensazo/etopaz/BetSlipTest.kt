package com.zensazo.etopaz

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.presentation.betslip.BetSlipFragment
import com.zensazo.etopaz.presentation.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bet slip: a pick from the list is placed as a single bet and its stake leaves the balance. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class BetSlipTest {

    @After
    fun close() = closeAll()

    @Test
    fun aSignedInUserPlacesAPickAsASingleBetAndTheStakeLeavesTheBalance() {
        val api = startStandIn()
        signIn("10000001", "Secret-123")
        val screen = { onScreen(MainActivity::class.java)!! }
        val decor = screen().window.decorView
        val list = { screen().findViewById<RecyclerView>(R.id.recyclerViewHomeEvents) }
        assertTrue(waitFor(decor, 20_000) { (list()?.adapter?.itemCount ?: 0) == 3 })
        list().scrollToPosition(2)
        assertTrue(waitFor(decor) { list().findText("2.10") != null })
        val pick = generateSequence(list().findText("Westport")) { it.parent as? View }.first { it.parent === list() }
            .findViewById<View>(R.id.buttonBet1)
        // The odds can be taken once the feed's status has come over the socket.
        assertTrue(waitFor(decor) { pick.isEnabled })
        pick.performClick()
        assertTrue(waitFor(decor) { screen().findViewById<android.widget.TextView>(R.id.textViewBetCount).text.toString() == "1" })
        screen().findViewById<View>(R.id.buttonBackgroundMyBets).performClick()

        val host = { screen().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment }
        var slip: BetSlipFragment? = null
        assertTrue(waitFor { slip = host().childFragmentManager.fragments.filterIsInstance<BetSlipFragment>().firstOrNull(); slip?.view != null })
        val content = { slip!!.requireView().findViewById<ComposeView>(R.id.betSlipComposeView) }
        assertTrue(waitFor(timeoutMs = 20_000) { content().texts().any { "Westport" in it } })
        content().fill(0, "5")
        // As a person would, bet once the slip shows the stake just typed as its total.
        assertTrue(waitFor { "5.00 ₼" in content().texts() })
        content().press(screen().getString(R.string.text_bet))
        assertTrue(waitFor(timeoutMs = 20_000) { screen().getString(R.string.text_bet_accepted) in content().texts() })
        assertEquals(1, api.tickets.tickets.size)
        assertEquals(45.0, api.accounts.accounts.first { it.accountNumber == "10000001" }.balance, 0.001)
    }
}
