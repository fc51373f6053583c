package com.zensazo.etopaz

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.home.profile.ProfileActivity
import com.zensazo.etopaz.presentation.main.menu.transaction.TransactionHistoryActivity
import com.zensazo.etopaz.stubs.PaymentsStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The transaction history, opened from the profile's options: the account's deposits and withdrawals. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class TransactionHistoryTest {

    @After
    fun close() = closeAll()

    /**
     * Resolves string resources against the test application, so the expected texts come from the
     * same resources the screens use.
     */
    private fun str(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * The !! throws if the history activity is not on screen, so this is called only after that
     * activity has been opened.
     */
    private fun history() = onScreen(TransactionHistoryActivity::class.java)!!

    /** The rows of the history tab on screen, each as its id, amount, provider and status texts. */
    private fun rows(): List<List<String>> {
        val pager = history().findViewById<ViewPager2>(R.id.viewPager)
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child. The current tab's
        // page is found by its adapter position, and a page not yet laid out gives an empty list,
        // so waitFor keeps polling.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView ?: return emptyList()
        val list = page.findViewById<RecyclerView>(R.id.recyclerViewTransactions) ?: return emptyList()
        // A list that exists but is not shown counts as having no rows.
        if (!list.isShown) return emptyList()
        // Only laid-out children are read, so rows scrolled off screen are left out.
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            listOf(R.id.textViewTransactionId, R.id.textViewTransactionAmount, R.id.textViewTransactionProvider, R.id.textViewTransactionStatus)
                .map { row.findViewById<TextView>(it).text.toString() }
        }
    }

    @Test
    fun theDepositTabListsTheConfirmedDepositsAndTheWithdrawTabTheWithdrawals() {
        val api = startStandIn()
        // first throws unless 10000001 is among the seeded accounts.
        val account = api.accounts.accounts.first { it.accountNumber == "10000001" }
        // Each order gets a random id, so the expected row texts are built from the returned
        // order's id rather than fixed.
        fun order(type: String, amount: Double, status: String) =
            PaymentsStandIn.Order(java.util.UUID.randomUUID().toString(), account.id, account.accountNumber, type, "CIB", amount)
                .also { it.status = status; api.payments.orders += it }
        val deposit = order("DEPOSIT", 20.0, "CONFIRMED")
        // This pending deposit exists only to be left out of the deposit tab.
        order("DEPOSIT", 35.0, "PENDING")
        val withdrawal = order("WITHDRAW", 15.0, "PENDING")

        signIn("10000001", "Secret-123")
        val card = { onScreen(MainActivity::class.java)?.findViewById<View>(R.id.cardViewUserData) }
        assertTrue(waitFor(timeoutMs = 20_000) { card()?.visibility == View.VISIBLE })
        card()!!.performClick()
        assertTrue(waitForStart(ProfileActivity::class.java))
        val options = open(ProfileActivity::class.java).findViewById<RecyclerView>(R.id.recyclerViewOptions)
        assertTrue(waitFor { options.findText(str(R.string.text_transactions)) != null })
        options.clickText(str(R.string.text_transactions))
        assertTrue(waitForStart(TransactionHistoryActivity::class.java))
        open(TransactionHistoryActivity::class.java)

        // Only the confirmed deposit is listed: the deposit tab asks for confirmed orders.
        val confirmed = listOf(str(R.string.text_id_transaction).format(deposit.id), "20.00 AZN", "Cib", str(R.string.text_confirmed))
        // Comparing the whole list checks the confirmed row's formatting and also that no other
        // row is listed. For example, 20.0 shows as "20.00 AZN" and CIB shows as "Cib".
        assertTrue(waitFor(timeoutMs = 20_000) { rows() == listOf(confirmed) })
        // The request log shows that the deposit tab filtered by the status query parameter, with
        // the value 3.
        assertTrue(api.requests.any { it.startsWith("GET /payment/orders/history/deposit?") && "status=3" in it })

        // buttonItem2 selects the second tab, which the last check confirms as pager index 1.
        history().findViewById<View>(R.id.buttonItem2).performClick()
        val pending = listOf(str(R.string.text_id_transaction).format(withdrawal.id), "15.00 AZN", "Cib", str(R.string.text_pending_status))
        assertTrue(waitFor(timeoutMs = 20_000) { rows() == listOf(pending) })
        assertEquals(1, history().findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }
}
