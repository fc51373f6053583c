/*
 * Drives the bank screens from a signed-in profile under Robolectric and checks what they show
 * against the balances and orders kept in api. Each test calls openProfile, which starts api and
 * signs in. openBank then replays the intent the profile started, and pickWay and submit fill the
 * amount form on the ViewPager2 tab on screen. Provider pages are not loaded by the WebView.
 * Instead, tapLink fetches them through the etopaz.server property and feeds each link and
 * redirect to the WebView's client until the app takes over.
 */
package com.zensazo.etopaz

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.home.profile.ProfileActivity
import com.zensazo.etopaz.presentation.main.menu.bank.BankActivity
import com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw.data.GridViewAdapterData
import com.zensazo.etopaz.presentation.main.menu.bank.payment_success.SuccessfulPaymentBottomSheetFragment
import com.zensazo.etopaz.presentation.common.dialog.CustomDialogFragment
import com.zensazo.etopaz.stubs.ApiStandIn
import com.zensazo.etopaz.stubs.PaymentsStandIn
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The bank, opened from the profile: CIB and AzeriCard deposits paid on the providers' pages, an M10
 * deposit made in M10's app, withdrawals within and beyond the balance, and a pending one cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class BankTest {

    /**
     * Assigned only in openProfile, so balance() and any use of api need openProfile to have run
     * first.
     */
    private lateinit var api: ApiStandIn

    @After
    fun close() = closeAll()

    private fun str(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Every test works on this one account, which starts at 50.0, as the refused withdrawals
     * assert.
     */
    private fun balance() = api.accounts.accounts.first { it.accountNumber == "10000001" }.balance

    /** Signs in, opens the profile from the user card, and returns it once the account shows. */
    private fun openProfile(): ProfileActivity {
        api = startStandIn()
        signIn("10000001", "Secret-123")
        // The card is looked up again on each poll, because MainActivity may not be on screen yet.
        val card = { onScreen(MainActivity::class.java)?.findViewById<View>(R.id.cardViewUserData) }
        assertTrue(waitFor(timeoutMs = 20_000) { card()?.visibility == View.VISIBLE })
        card()!!.performClick()
        assertTrue(waitForStart(ProfileActivity::class.java))
        // The profile is opened here and counts as ready once its user name is filled in.
        val profile = open(ProfileActivity::class.java)
        assertTrue(waitFor { profile.findViewById<TextView>(R.id.textViewUserName).text.isNotEmpty() })
        return profile
    }

    /** Taps [button] on the profile and opens the bank with the intent the profile started it with. */
    private fun openBank(profile: ProfileActivity, button: Int) {
        profile.findViewById<View>(button).performClick()
        var intent: Intent? = null
        val app = RuntimeEnvironment.getApplication()
        assertTrue(waitFor {
            // Each read of nextStartedActivity takes an intent off the queue. Intents for other
            // activities are passed over, and `intent ?:` keeps a found one across polls.
            intent = intent ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == BankActivity::class.java.name }
            intent != null
        })
        // The bank starts with the same intent the profile built, so it gets whatever the profile
        // put in it.
        open(BankActivity::class.java, intent)
    }

    private fun bank() = onScreen(BankActivity::class.java)!!

    /** The view of the bank's tab that is on screen (deposit, withdraw or manage). */
    private fun page(): View? {
        val pager = bank().findViewById<ViewPager2>(R.id.viewPager)
        // ViewPager2's first child is its internal RecyclerView. The holder at currentItem is the
        // tab on screen, or null before it is laid out.
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Picks the way [way] in the grid of the tab on screen and returns the amount form. */
    private fun pickWay(way: GridViewAdapterData): ComposeView {
        var item: View? = null
        assertTrue(waitFor(timeoutMs = 20_000) {
            val grid = page()?.findViewById<RecyclerView>(R.id.recyclerView)
            // indexOf compares the adapter's current list with way. It gives -1 while the tab has
            // not listed it yet, which leaves item null and keeps the poll going.
            val at = (grid?.adapter as? ListAdapter<*, *>)?.currentList?.indexOf(way) ?: -1
            item = grid?.takeIf { at >= 0 }?.findViewHolderForAdapterPosition(at)?.itemView
            item?.isClickable == true
        })
        item!!.performClick()
        var form: ComposeView? = null
        // The form counts as shown only when it is attached and carries the amount label, not
        // merely when it is present in the tab.
        assertTrue(waitFor { form = page()?.findViewById(R.id.composeViewAmount); form?.isAttachedToWindow == true && form!!.texts().contains(str(R.string.text_amount)) })
        return form!!
    }

    /** Types [amount] and presses the form's button, as a user does. */
    private fun submit(form: ComposeView, amount: String) {
        form.fill(0, amount)
        // The button is a view of the tab, outside the Compose form, and it is clicked only once
        // the typed amount has enabled it.
        val button = page()!!.findViewById<View>(R.id.buttonDeposit)
        assertTrue(waitFor { button.isEnabled })
        button.performClick()
    }

    /**
     * Taps the provider page's [linkId] link in the payment WebView: the WebView's client is asked
     * about the link and each redirect, as a WebView asks it, and what it lets through is fetched.
     */
    private fun tapLink(linkId: String) {
        var web: WebView? = null
        assertTrue(waitFor { web = page()?.findViewById(R.id.webView); web?.let { shadowOf(it).lastLoadedUrl } != null })
        // A provider's page at its own address can't load here: the stand-in serves it at the same path.
        val server = System.getProperty("etopaz.server")!!.toHttpUrl()
        // Keeps the path and query of the URL the WebView was given, and swaps in the scheme, host
        // and port from the etopaz.server system property.
        val pageUrl = shadowOf(web!!).lastLoadedUrl.toHttpUrl().newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
        val html = background { fetch(pageUrl).use { it.body!!.string() } }
        // Finds the href of the anchor whose id is linkId and resolves it against the page, so
        // relative links work too.
        var url: String? = pageUrl.toHttpUrl().resolve(Regex("""id="$linkId" href="([^"]+)"""").find(html)!!.groupValues[1])!!.toString()
        var redirect = false
        // Each pass offers url to the app's WebViewClient. A true answer means the app took it and
        // the walk stops. Otherwise the URL is fetched, and its Location header, resolved against
        // it, becomes the next url. A response with no Location ends the walk.
        while (url != null) {
            val request = object : WebResourceRequest {
                private val uri = Uri.parse(url)
                // Copied per request so later changes to redirect leave it alone. The first
                // request reads as a tap with a gesture, and later ones read as redirects.
                private val redirected = redirect
                override fun getUrl() = uri
                override fun isForMainFrame() = true
                override fun isRedirect() = redirected
                override fun hasGesture() = !redirected
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            if (web!!.webViewClient.shouldOverrideUrlLoading(web, request)) break
            // A val copy of url for the lambda, since url is a var that the loop reassigns.
            val next = url!!
            url = background { fetch(next).use { it.header("Location") } }?.let { next.toHttpUrl().resolve(it)!!.toString() }
            redirect = true
        }
    }

    /**
     * Redirects are not followed, so each Location header reaches tapLink and the WebViewClient
     * sees every hop.
     */
    private fun fetch(url: String) = okhttp3.OkHttpClient.Builder().followRedirects(false).build()
        .newCall(okhttp3.Request.Builder().url(url).build()).execute()

    /** The success sheet's message once it shows over the bank. */
    private fun successMessage(): String? =
        fragments(bank().supportFragmentManager).filterIsInstance<SuccessfulPaymentBottomSheetFragment>().firstOrNull()
            ?.dialog?.window?.decorView?.findViewById<TextView>(R.id.textViewPaymentSuccessful)?.text?.toString()

    @Test
    fun aCibDepositPaidOnTheProvidersPageShowsTheSuccessSheetAndTopsUpTheBalance() {
        val profile = openProfile()
        openBank(profile, R.id.buttonDeposit)
        // The balance starts at 50.0, so depositing 20 leads to 70.0.
        submit(pickWay(GridViewAdapterData.DepositCibPay), "20")
        tapLink("confirm")

        assertTrue(waitFor { successMessage() == str(R.string.text_deposit_successful) })
        assertEquals(70.0, balance(), 0.001)
        assertEquals("CONFIRMED", api.payments.orders.single().status)
        // The sheet stores the refreshed account, so the profile behind shows the new balance.
        assertTrue(waitFor { profile.findViewById<TextView>(R.id.textViewRealBalanceAmount).text == "70.00 AZN" })
    }

    @Test
    fun aWithdrawalAboveTheBalanceIsRefusedWithTheServersMessageAndAValidOneGoesThrough() {
        openBank(openProfile(), R.id.buttonWithdraw)
        val form = pickWay(GridViewAdapterData.WithDrawCibPay)
        submit(form, "80")
        val error = { bank().findViewById<ComposeView>(R.id.composeViewError) }
        // The error view lives in the bank's window, so waitFor is given its decor view. The
        // requested 80 exceeds the 50.0 balance, and the message is matched after trimming.
        assertTrue(waitFor(bank().window.decorView) { error().texts().any { it.trim() == "The amount is more than the balance" } })
        assertEquals(50.0, balance(), 0.001)
        // The refused amount creates no payment order.
        assertTrue(api.payments.orders.isEmpty())

        submit(form, "20")
        tapLink("confirm")
        assertTrue(waitFor { successMessage() == str(R.string.text_withdraw_successful) })
        // 50.0 - 20 leaves 30.0 once the provider page is confirmed.
        assertEquals(30.0, balance(), 0.001)
    }

    @Test
    fun anAzeriCardDepositPaidOnItsProvidersPageTopsUpTheBalance() {
        openBank(openProfile(), R.id.buttonDeposit)
        submit(pickWay(GridViewAdapterData.DepositAzeriCard), "15")
        // The app opens AzeriCard's own page with the order's fields.
        var web: WebView? = null
        assertTrue(waitFor { web = page()?.findViewById(R.id.webView); web?.let { shadowOf(it).lastLoadedUrl } != null })
        val provider = shadowOf(web!!).lastLoadedUrl.toHttpUrl()
        // The WebView gets AzeriCard's own host, with the order id in ORDER. tapLink then reaches
        // the same path through etopaz.server.
        assertEquals("mpi.3dsecure.az", provider.host)
        assertEquals(api.payments.orders.single().id, provider.queryParameter("ORDER"))
        tapLink("confirm")

        assertTrue(waitFor { successMessage() == str(R.string.text_deposit_successful) })
        // 50.0 + 15 gives 65.0.
        assertEquals(65.0, balance(), 0.001)
        assertEquals("AZERICARD", api.payments.orders.single().method)
    }

    @Test
    fun anM10DepositMadeInM10sAppReachesTheBalance() {
        openBank(openProfile(), R.id.buttonDeposit)
        var item: View? = null
        assertTrue(waitFor(timeoutMs = 20_000) {
            val grid = page()?.findViewById<RecyclerView>(R.id.recyclerView)
            // Same lookup as in pickWay, but M10 opens no amount form, so the item is clicked
            // here.
            val at = (grid?.adapter as? ListAdapter<*, *>)?.currentList?.indexOf(GridViewAdapterData.DepositM10) ?: -1
            item = grid?.takeIf { at >= 0 }?.findViewHolderForAdapterPosition(at)?.itemView
            item?.isClickable == true
        })
        item!!.performClick()
        val button = { page()?.findViewById<ComposeView>(R.id.buttonM10Deposit) }
        assertTrue(waitFor { button()?.isShown == true && str(R.string.action_deposit_m10) in button()!!.texts() })
        button()!!.press(str(R.string.action_deposit_m10))
        // M10's app opens; the deposit made there reaches the account, and Home shows it when it opens.
        val app = RuntimeEnvironment.getApplication()
        // Started intents are drained until one points at host m10.onelink.me.
        assertTrue(waitFor { generateSequence { shadowOf(app).nextStartedActivity }.any { it.data?.host == "m10.onelink.me" } })
        // The deposit made in M10's app is put on the account directly through api.payments.
        api.payments.topUp("10000001", 15.0, "M10")
        assertEquals(65.0, balance(), 0.001)
        val home = open(MainActivity::class.java)
        // Home shows the balance as "65.00" without a currency, unlike the profile's "70.00 AZN".
        assertTrue(waitFor(timeoutMs = 20_000) { home.findViewById<TextView>(R.id.textViewBalanceAmount)?.text?.toString() == "65.00" })
    }

    @Test
    fun anAzeriCardPayoutAboveTheBalanceIsRefusedAndOneWithinItGoesToTheProvidersPage() {
        openBank(openProfile(), R.id.buttonWithdraw)
        val form = pickWay(GridViewAdapterData.WithDrawAzeriCard)
        submit(form, "80")
        val error = { bank().findViewById<ComposeView>(R.id.composeViewError) }
        assertTrue(waitFor(bank().window.decorView) { error().texts().any { it.trim() == "The amount is more than the balance" } })
        assertTrue(api.payments.orders.isEmpty())

        submit(form, "20")
        // The app posts the payout's form, with the order in SRN, to AzeriCard's own page.
        var args: com.zensazo.etopaz.presentation.main.menu.bank.web_view.PaymentWebViewFragmentArgs? = null
        assertTrue(waitFor {
            // The payout page's URL and form body are read from the navigation arguments of the
            // PaymentWebViewFragment, wherever it sits in the fragment tree.
            args = fragments(bank().supportFragmentManager).filterIsInstance<com.zensazo.etopaz.presentation.main.menu.bank.web_view.PaymentWebViewFragment>()
                .firstOrNull()?.arguments?.let { com.zensazo.etopaz.presentation.main.menu.bank.web_view.PaymentWebViewFragmentArgs.fromBundle(it) }
            args != null
        })
        assertEquals("mt.azericard.com", args!!.url.toHttpUrl().host)
        assertTrue("SRN=${api.payments.orders.single().id}" in args!!.postData)
        // Nothing is taken from the balance while the payout waits on AzeriCard's page.
        assertEquals(50.0, balance(), 0.001)
    }

    @Test
    fun aPendingWithdrawalCancelledOnTheManageTabIsCancelledOnTheServerAndTheOthersStay() {
        val profile = openProfile()
        val account = api.accounts.accounts.first { it.accountNumber == "10000001" }
        // Two pending CIB withdrawals of 10.0 are added directly before the bank opens, so the
        // manage tab lists them when it loads.
        api.payments.orders += listOf("W-1", "W-2").map { PaymentsStandIn.Order(it, account.id, account.accountNumber, "WITHDRAW", "CIB", 10.0) }
        openBank(profile, R.id.buttonWithdraw)
        // buttonItem3 switches to the third tab, the manage list.
        bank().findViewById<View>(R.id.buttonItem3).performClick()
        val list = { page()?.findViewById<RecyclerView>(R.id.recyclerViewTransactions) }
        // Rows show the order id through the text_id format string, so lookups use the same
        // format.
        val id = { order: String -> bank().getString(R.string.text_id, order) }
        assertTrue(waitFor { list()?.findText(id("W-1")) != null && list()!!.findText(id("W-2")) != null })

        // Only W-1's cancel button is pressed, and its dialog is answered with the text_close
        // option.
        list()!!.rowShowing(id("W-1"))!!.findViewById<View>(R.id.buttonCancel).performClick()
        pickOption<CustomDialogFragment>(BankActivity::class.java, str(R.string.text_close))
        assertTrue(waitFor { api.payments.orders.first { it.id == "W-1" }.status == "CANCELLED" })
        assertTrue("PUT /common-payment/cib/orders/cancel/W-1" in api.requests)
        // W-1 leaves the list while W-2 stays.
        assertTrue(waitFor { list()!!.findText(id("W-1")) == null && list()!!.findText(id("W-2")) != null })
    }
}
