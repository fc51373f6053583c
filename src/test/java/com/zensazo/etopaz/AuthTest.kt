/*
 * Drives the login and register activities through their Compose screens under Robolectric. Each
 * test opens a screen, fills and presses fields by index or label, then polls with waitFor until
 * api has logged the expected requests or the next activity has started. The test also reads and
 * changes api's accounts directly: issued OTP codes, token lifetime and sessions. That lets it use
 * the right or wrong code and steer api's answers. Session state is checked through the
 * DataStoreManager of the LoginActivity on screen, so token() and store() need one to be showing.
 */
package com.zensazo.etopaz

import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.presentation.common.bottom_sheet.ChooseOptionBottomSheetFragment
import com.zensazo.etopaz.presentation.login.LoginActivity
import com.zensazo.etopaz.presentation.login.login.LoginFragment
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.register.RegisterActivity
import com.zensazo.etopaz.stubs.ApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Log in, log out, forgot password and register, through the screens against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {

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

    private fun str(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Throws if no LoginActivity is on screen, because onScreen's nullable result is forced with
     * !!.
     */
    private fun login(): LoginActivity = onScreen(LoginActivity::class.java)!!

    private fun store(): DataStoreManager = login().dataStoreManager

    /**
     * A null result is what the refused-login and logout tests look for. Any non-empty token
     * counts as a stored session.
     */
    private fun token(): String? = store().let { store -> background { store.apiToken() } }

    /** The compose view of the screen on top of LoginActivity's or RegisterActivity's navigation. */
    private fun screen(activity: android.app.Activity, id: Int = R.id.composeView): ComposeView? =
        activity.findViewById<ComposeView>(id)?.takeIf { it.isAttachedToWindow }

    /**
     * Returns the login form once its login button label shows. The view is captured inside the
     * polled condition because it is only known when the condition succeeds.
     */
    private fun openLogin(): ComposeView {
        open(LoginActivity::class.java)
        lateinit var view: ComposeView
        assertTrue(waitFor { screen(login(), R.id.composeViewLogin)?.also { view = it }?.texts()?.contains(str(R.string.action_login)) == true })
        return view
    }

    private fun dump(v: android.view.View): String = if (v is android.view.ViewGroup) v.javaClass.simpleName + "(" + (0 until v.childCount).joinToString(",") { dump(v.getChildAt(it)) } + ")" else v.javaClass.simpleName + ((v as? android.widget.TextView)?.text?.let { "'$it'" } ?: "")

    /**
     * Field 0 takes the login in whatever type is selected (user id, e-mail or number), and field
     * 1 takes the password.
     */
    private fun loginWith(view: ComposeView, login: String, password: String) {
        view.fill(0, login)
        view.fill(1, password)
        view.press(str(R.string.action_login))
    }

    @Test
    fun userIdLoginStoresTheSessionAndOpensMain() {
        // No login type is picked first, so "10000001" goes in as a user id.
        loginWith(openLogin(), "10000001", "Secret-123")
        assertTrue(waitForStart(MainActivity::class.java))
        assertTrue(api.requests.contains("POST /security/auth/login"))
        assertTrue(api.requests.contains("GET /user/accounts"))
        assertTrue(token()!!.isNotEmpty())
    }

    @Test
    fun emptyAndWrongPasswordsAreRefusedAndTheRightOneLogsInByEmail() {
        val view = openLogin()
        // Pressing the first "user id" label opens the login-type sheet, and e-mail is picked from
        // it.
        view.press(str(R.string.text_user_id), nth = 0)
        pickOption<ChooseOptionBottomSheetFragment>(LoginActivity::class.java, str(R.string.text_e_mail))
        assertTrue(waitFor { view.texts().contains(str(R.string.text_e_mail)) })
        view.fill(0, "aylin@example.com")
        // The condition is never true, so this only lets time pass before the button is read. With
        // only the e-mail typed, the login button must stay disabled.
        waitFor(timeoutMs = 500) { false }
        assertFalse(view.isEnabled(str(R.string.action_login)))
        loginWith(view, "aylin@example.com", "wrong")
        waitFor { api.requests.contains("POST /security/auth/login") }
        waitFor(timeoutMs = 1_000) { false }
        // After the refused attempt, no activity was started and nothing was stored.
        assertNull(nextStarted())
        assertNull(token())

        // The e-mail stays in field 0, so only the password is replaced.
        view.fill(1, "Secret-123")
        view.press(str(R.string.action_login))
        assertTrue(waitForStart(MainActivity::class.java))
        assertTrue(token()!!.isNotEmpty())
    }

    @Test
    fun mobileLoginIsRememberedForTheNextVisit() {
        val view = openLogin()
        view.press(str(R.string.text_user_id), nth = 0)
        pickOption<ChooseOptionBottomSheetFragment>(LoginActivity::class.java, str(R.string.text_mobile_number))
        // The "50" operator prefix shows once the mobile type is selected. Pressing it opens a
        // second sheet, where "55" is picked.
        assertTrue(waitFor { view.texts().contains("50") })
        view.press("50")
        pickOption<ChooseOptionBottomSheetFragment>(LoginActivity::class.java, "55")
        // Clicks the control just before the remember-me label, which ticks it.
        view.clickBefore(str(R.string.text_remember_me))
        loginWith(view, "2345678", "Other-456")
        assertTrue(waitForStart(MainActivity::class.java))
        // The stored login joins 994, the picked prefix and the number: 994 + 55 + 2345678 gives
        // "994552345678".
        assertEquals("994552345678", store().let { store -> background { store.loginString() } })

        val again = openLogin()
        // A fresh login screen shows the mobile type, the "55" prefix and the number again from
        // what was remembered.
        assertTrue(waitFor { again.texts().containsAll(listOf("55", str(R.string.text_mobile_number))) && "2345678" in again.values() })
    }

    @Test
    fun expiredTokenIsRefreshedAndARefusedRefreshLogsOut() {
        loginWith(openLogin(), "10000001", "Secret-123")
        assertTrue(waitForStart(MainActivity::class.java))
        val first = token()
        // The view model comes from the LoginFragment still held by LoginActivity, so getUserData
        // can be called again without using the form.
        val viewModel = allFragments(login().supportFragmentManager).filterIsInstance<LoginFragment>().single().loginViewModel

        // With access tokens expired, getUserData has to go through a refresh. A token different
        // from first shows that the refreshed one was stored.
        api.accounts.expireAccessTokens()
        viewModel.getUserData()
        assertTrue(waitFor { api.requests.contains("POST /security/auth/refresh-token") && token() != first })
        assertTrue(waitFor { api.requests.count { it == "GET /user/accounts" } == 3 })

        // With every session ended the refresh is refused, and the stored token is then removed.
        api.accounts.endAllSessions()
        viewModel.getUserData()
        assertTrue(waitFor { token() == null })
    }

    @Test
    fun tokensThatKeepExpiringAreRefreshedThreeTimesThenTheUserIsLoggedOut() {
        // With a zero lifetime, every token issued is already expired, including refreshed ones.
        api.accounts.tokenLifetimeMillis = 0
        loginWith(openLogin(), "10000001", "Secret-123")
        assertTrue(waitFor { api.requests.count { it == "POST /security/auth/refresh-token" } == 3 && token() == null })
        // Waiting another second and counting again shows that no fourth refresh is tried and that
        // MainActivity never started.
        waitFor(timeoutMs = 1_000) { false }
        assertEquals(3, api.requests.count { it == "POST /security/auth/refresh-token" })
        assertNull(nextStarted())
    }

    @Test
    fun forgotPasswordSetsANewPasswordAfterTheRightCode() {
        val loginView = openLogin()
        loginView.press(str(R.string.title_forgot_password))
        lateinit var step: ComposeView
        assertTrue(waitFor { screen(login())?.also { step = it }?.texts()?.contains(str(R.string.text_e_mail)) == true })
        step.press(str(R.string.text_e_mail))
        step.fill(0, "aylin@example.com")
        step.press(str(R.string.action_continue))
        // The code is read from api's record of issued codes, and the step screen must have been
        // replaced by the code screen.
        assertTrue(waitFor { api.accounts.otpCodes["aylin@example.com"] != null && screen(login()) !== step })
        val code = api.accounts.otpCodes["aylin@example.com"]!!
        val otp = screen(login())!!

        // Picks a code certain to differ from the issued one: "1111" when the real code is "0000",
        // otherwise "0000".
        otp.fill(0, if (code == "0000") "1111" else "0000")
        otp.press(str(R.string.action_confirm))
        waitFor { api.requests.contains("POST /security/auth/check-otp") }
        waitFor(timeoutMs = 1_000) { false }
        // The refused code leaves the same code screen instance on top.
        assertTrue(screen(login()) === otp)

        otp.fill(0, code)
        otp.press(str(R.string.action_confirm))
        assertTrue(waitFor { screen(login()).let { it != null && it !== otp } })
        val reset = screen(login())!!
        reset.fill(0, "NewPass-789")
        reset.fill(1, "NewPass-789")
        reset.press(str(R.string.action_reset_password))
        assertTrue(waitForStart(MainActivity::class.java))

        // The old password no longer works for the e-mail, and the new one works for user id
        // "10000001". So both logins reach the same account.
        loginWith(openLogin(), "aylin@example.com", "Secret-123")
        waitFor(timeoutMs = 1_000) { false }
        assertNull(token())
        loginWith(openLogin(), "10000001", "NewPass-789")
        assertTrue(waitForStart(MainActivity::class.java))
    }

    @Test
    fun forgotPasswordByUserIdSendsTheCodeToTheAddressPickedFromItsRecoveryOptions() {
        openLogin().press(str(R.string.title_forgot_password))
        lateinit var step: ComposeView
        assertTrue(waitFor { screen(login())?.also { step = it }?.texts()?.contains(str(R.string.text_e_mail)) == true })
        // A user id typed instead of an e-mail makes Continue fetch that user's recovery options,
        // which list the address masked.
        step.fill(0, "10000001")
        step.press(str(R.string.action_continue))
        assertTrue(waitFor { "ay***@example.com" in step.texts() })
        assertTrue(api.requests.contains("GET /security/auth/forgot-password/10000001/recovery-options"))

        step.press("ay***@example.com")
        // The checked user id is locked; the e-mail field under the picked option is the one to type in.
        assertTrue(waitFor { step.values().size == 2 })
        step.fill(0, "aylin@example.com")
        // The terms label is matched on the first 8 characters of its string, so a label that only
        // starts like the resource still matches.
        step.clickBefore(step.texts().first { it.startsWith(str(R.string.text_I_accept_terms_and_conditions).take(8)) })
        step.press(str(R.string.action_continue))
        assertTrue(waitFor { api.accounts.otpCodes["aylin@example.com"] != null && screen(login()) !== step })
    }

    @Test
    fun registerConfirmsTheCodeAndLogsTheNewAccountIn() {
        open(RegisterActivity::class.java)
        fun register() = onScreen(RegisterActivity::class.java)!!
        lateinit var form: ComposeView
        assertTrue(waitFor { screen(register())?.also { form = it }?.texts()?.contains(str(R.string.action_continue)) == true })
        // Fields in order: name, surname, mobile number, password and its confirmation.
        form.fill(0, "Leyla")
        form.fill(1, "Hasanova")
        form.fill(2, "3456789")
        form.fill(3, "Fresh-321")
        form.type(4, "Fresh-321")
        form.clickBefore(form.texts().first { it.startsWith(str(R.string.text_I_accept_terms_and_conditions).take(8)) })
        form.press(str(R.string.action_continue))
        // The registration's code is kept under the key "temp:1", not under a phone or e-mail.
        assertTrue(waitFor { api.accounts.otpCodes["temp:1"] != null && screen(register()) !== form })
        val otp = screen(register())!!

        otp.fill(0, if (api.accounts.otpCodes["temp:1"] == "0000") "1111" else "0000")
        otp.press(str(R.string.action_confirm))
        waitFor { api.requests.any { it.endsWith("/check") } }
        waitFor(timeoutMs = 1_000) { false }
        // A wrong code must not lead on to a login request.
        assertFalse(api.requests.contains("POST /security/auth/login"))

        otp.fill(0, api.accounts.otpCodes["temp:1"]!!)
        otp.press(str(R.string.action_confirm))
        assertTrue(waitFor { api.requests.contains("POST /security/auth/login") })
        assertTrue(waitForStart(MainActivity::class.java))
        // The new account's phone joins 994, the form's prefix and the number: 994 + 50 + 3456789.
        assertTrue(api.accounts.accounts.any { it.phone == "994503456789" })
    }
}
