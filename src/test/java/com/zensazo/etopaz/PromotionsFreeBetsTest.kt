/*
 * Opens the menu's promotions, free bet and bonus screens and checks that only running or active
 * items are listed. The data comes from the object startStandIn returns. setUp creates that object
 * before each test; tearDown closes the activities and then stops it. Lists are found either
 * through the NavHostFragment's current destination or by walking every nested fragment manager
 * for the active-tab fragment of a given class.
 */
package com.zensazo.etopaz

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.menu.bonus.BonusActivity
import com.zensazo.etopaz.presentation.main.menu.bonus.active.ActiveBonusesFragment
import com.zensazo.etopaz.presentation.main.menu.free_bet.FreeBetActivity
import com.zensazo.etopaz.presentation.main.menu.free_bet.active.ActiveFreeBetsFragment
import com.zensazo.etopaz.presentation.main.menu.promotions.PromotionsActivity
import com.zensazo.etopaz.presentation.main.menu.promotions.detail.PromotionDetailFragment
import com.zensazo.etopaz.stubs.ApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The menu's promotions, free bets and bonuses, each against the account's data on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class PromotionsFreeBetsTest {

    private lateinit var api: ApiStandIn

    @Before
    fun setUp() {
        api = startStandIn()
    }

    @After
    fun tearDown() {
        closeAll()
        api.stop()
    }

    /**
     * This is a depth-first walk. Each fragment comes before those of its own child manager, so a
     * fragment is found at any nesting depth. A manager with no fragments gives an empty list,
     * which ends the recursion.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The row of [list] that shows [text]. */
    private fun row(list: RecyclerView, text: String): View =
        list.rowShowing(text)!!

    @Test
    fun promotionsListTheRunningOnesAndATapOpensThatPromotionsDetail() {
        openFromMenu(R.id.buttonPromotions, PromotionsActivity::class.java)
        val screen = { onScreen(PromotionsActivity::class.java)!! }
        val list = { screen().findViewById<RecyclerView>(R.id.recyclerView) }
        // Both running promotions must appear first, so the null check below cannot pass on a list
        // that is still loading.
        assertTrue(waitFor { list()?.findText("Welcome bonus") != null && list().findText("Accumulator boost") != null })
        // The promotion that has ended is not offered.
        assertNull(list().findText("New year free bet"))

        row(list(), "Accumulator boost").performClick()
        val host = screen().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // The safe cast yields null while another destination is still the primary one, and
        // waitFor then simply polls again.
        val detail = { host.childFragmentManager.primaryNavigationFragment as? PromotionDetailFragment }
        val text = { id: Int -> detail()?.view?.findViewById<TextView>(id)?.text?.toString() }
        assertTrue(waitFor { text(R.id.textViewPromotionTitle) == "Accumulator boost" })
        assertEquals("The more selections, the bigger the boost.", text(R.id.textViewPromotionDescription)?.trim())
        // The request path carries the promotion's id: 2 for Accumulator boost in the served data.
        assertTrue("GET /feed/promotions/2" in api.requests)
    }

    @Test
    fun theActiveTabsOfFreeBetsAndBonusesListTheAccountsActiveOnes() {
        openFromMenu(R.id.buttonFreeBet, FreeBetActivity::class.java)
        val freeBets = {
            fragments(onScreen(FreeBetActivity::class.java)!!.supportFragmentManager).filterIsInstance<ActiveFreeBetsFragment>()
                .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        }
        assertTrue(waitFor { freeBets()?.findText("Welcome free bet") != null })
        assertNull(freeBets()!!.findText("Matchday free bet"))
        // The check only needs isActive=true somewhere in the query, so the order of parameters
        // does not matter.
        assertTrue(api.requests.any { it.startsWith("GET /user/account-bonuses/free-bet") && "isActive=true" in it })
        // Back closes the free bet screen, so that MainActivity's menu can be used to open the
        // bonuses.
        onScreen(FreeBetActivity::class.java)!!.findViewById<View>(R.id.imageViewBack).performClick()

        onScreen(MainActivity::class.java)!!.findViewById<View>(R.id.buttonBonus).performClick()
        assertTrue(waitForStart(BonusActivity::class.java))
        open(BonusActivity::class.java)
        val bonuses = {
            fragments(onScreen(BonusActivity::class.java)!!.supportFragmentManager).filterIsInstance<ActiveBonusesFragment>()
                .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        }
        assertTrue(waitFor { bonuses()?.findText("Deposit bonus") != null })
        assertNull(bonuses()!!.findText("Autumn bonus"))
    }
}
