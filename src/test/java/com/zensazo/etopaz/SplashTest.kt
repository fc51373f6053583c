/*
 * Starts SplashActivity on a 360x800 dp screen and follows where it leads. It may lead to
 * MainActivity, to a forced-update screen whose download ends in an installer intent, to a PIN
 * keypad, to a biometric prompt, or to the login screen. Each launch builds a fresh activity,
 * while values written through its dataStoreManager are found by later launches in the same test.
 * Several tests therefore launch once without a PIN, store one, and launch again. Started
 * activities are read from the application shadow's queue, and requests from the object
 * startStandIn returns.
 */
package com.zensazo.etopaz

import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.zensazo.etopaz.data.remote.api.main.AppVersionData
import com.zensazo.etopaz.presentation.login.LoginActivity
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.splash.SplashActivity
import com.zensazo.etopaz.presentation.splash.SplashViewModel
import com.zensazo.etopaz.presentation.splash.VersionStatus
import com.zensazo.etopaz.stubs.ApiStandIn
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt

/** The splash on a phone's screen: its keys overlap on a screen much shorter than that. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SplashTest {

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
     * setup() drives the new activity through create, start and resume before get() returns it.
     */
    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun splash() = onScreen(SplashActivity::class.java)

    /**
     * Each read removes the intent from Robolectric's queue of started activities, so a later read
     * sees only newer starts. Null means nothing was started since the last read.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Polls with the splash's decor view until an activity start appears. The lambda keeps the
     * intent, because the queue hands out each one only once. next stays null if no start is seen
     * before waitFor returns.
     */
    private fun waitForNext(): Intent? {
        var next: Intent? = null
        waitFor(splash()?.window?.decorView) { next = nextStarted(); next != null }
        return next
    }

    @Test
    fun withoutPinSplashLeadsToMain() {
        launch()
        assertEquals(MainActivity::class.java.name, waitForNext()?.component?.className)
        // The request names 2.4 as the current version. The check is by prefix, so any further
        // query parameters do not matter.
        assertTrue(api.requests.any { it.startsWith("GET /feed/app-versions?applicationType=ANDROID&currentVersion=2.4") })
        assertFalse(splash()?.findViewById<View>(R.id.buttonUpdate)?.isShown == true)
    }

    /** Publishes a forced update, starts the splash and waits for its update screen; returns the Update button. */
    private fun updateScreen(): View {
        // A forced 2.5 against the current 2.4 makes the splash show its update screen instead of
        // leading on.
        api.publishVersion("2.5", forceUpdate = true)
        launch()
        fun button() = splash()?.findViewById<View>(R.id.buttonUpdate)
        assertTrue(waitFor { button() != null })
        // isShown can be true while alpha is still below 1, so both conditions are waited for
        // before the button is used.
        assertTrue(waitFor(splash()!!.window.decorView) { button()!!.isShown && button()!!.alpha == 1f })
        return button()!!
    }

    private fun downloadTexts() = splash()!!.findViewById<ComposeView>(R.id.composeViewDownloadProgress).texts()

    @Test
    fun forcedUpdateShowsUpdateScreenAndItsDownloadGoesToTheInstaller() {
        val update = updateScreen()
        // Two seconds of a poll that never succeeds let any delayed start happen, so the null
        // below shows that the forced update blocks.
        waitFor(splash()!!.window.decorView, 2_000) { false }
        assertNull(nextStarted())
        assertTrue(splash()!!.findViewById<View>(R.id.textViewPleaseUpdate).isShown)

        // Update fetches the package from the server; once it is whole the system installer is asked to open it.
        update.performClick()
        assertTrue(waitFor { "100%" in downloadTexts() })
        val installer = waitForNext()!!
        assertEquals(Intent.ACTION_VIEW, installer.action)
        assertEquals("application/vnd.android.package-archive", installer.type)
        // The installer gets a content URI from the app's file provider for update.apk in the
        // cache directory. The bytes written there must equal api.updatePackage exactly.
        assertEquals("content://com.zensazo.etopaz.fileprovider/cache/update.apk", installer.data.toString())
        assertTrue(installer.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue(java.io.File(splash()!!.cacheDir, "update.apk").readBytes().contentEquals(api.updatePackage))
    }

    @Test
    fun aRefusedDownloadShowsItsErrorAndUpdateCanBePressedAgain() {
        // With no package to serve, the download fails, and its HTTP status text reaches the
        // progress view.
        api.updatePackage = null
        val update = updateScreen()
        update.performClick()
        assertTrue(waitFor { "HTTP 404" in downloadTexts() })
        // After the failure Update must be enabled again, so it can be pressed a second time.
        assertTrue(waitFor { update.isEnabled })
        assertNull(nextStarted())
    }

    @Test
    fun storedPinShowsKeypadAndOnlyTheRightPinLeadsOn() {
        // Without a PIN the splash goes on; the PIN goes into the app's store after that.
        val first = launch()
        assertEquals(MainActivity::class.java.name, waitForNext()?.component?.className)
        // The PIN is stored after the first splash has already led on, so only the next launch
        // finds it.
        background { first.dataStoreManager.setPin("1234") }

        launch()
        fun numpad() = splash()?.findViewById<ComposeView>(R.id.composeViewNumpad)
        assertTrue(waitFor(splash()?.window?.decorView) { numpad()?.texts()?.contains("7") == true })
        waitFor(splash()!!.window.decorView, 1_000) { false } // the keypad slides in
        assertNull(nextStarted())

        // ViewModelProvider on the activity returns the same SplashViewModel the activity uses, so
        // pin is the value the keypad edits.
        val viewModel = ViewModelProvider(splash()!!)[SplashViewModel::class.java]
        listOf("4", "3", "2").forEach { numpad()!!.click(it) }
        // Three digits are held without any check. The fourth click, "1", completes 4321, which
        // does not match the stored 1234.
        assertEquals("432", viewModel.pin.value)
        numpad()!!.click("1")
        // The wrong PIN shows its notice on top and the keypad starts over.
        val wrong = splash()!!.getString(R.string.error_wrong_password)
        fun topView() = splash()!!.findViewById<ComposeView>(R.id.composeViewTopView)
        assertTrue(waitFor(splash()!!.window.decorView) { wrong in topView().texts() })
        assertTrue(waitFor(splash()!!.window.decorView) { viewModel.pin.value.isEmpty() && wrong !in topView().texts() })
        assertNull(nextStarted())

        listOf("1", "2", "3", "4").forEach { numpad()!!.click(it) }
        assertEquals(MainActivity::class.java.name, waitForNext()?.component?.className)
    }

    @Test
    fun theKeypadOffersLoggingInWithThePasswordInsteadAndTheLogInLeadsOn() {
        val first = launch()
        assertEquals(MainActivity::class.java.name, waitForNext()?.component?.className)
        background { first.dataStoreManager.setPin("1234") }

        launch()
        val word = RuntimeEnvironment.getApplication().getString(R.string.text_login_with_password)
        fun numpad() = splash()?.findViewById<ComposeView>(R.id.composeViewNumpad)
        assertTrue(waitFor(splash()?.window?.decorView) { numpad()?.texts()?.contains(word) == true })
        waitFor(splash()!!.window.decorView, 1_000) { false } // the keypad slides in
        numpad()!!.click(word)
        assertEquals(LoginActivity::class.java.name, waitForNext()?.component?.className)
        signIn("10000001", "Secret-123")
    }

    @Test
    fun withBiometricsOnThePromptIsAskedOnceAndItsSuccessLeadsOn() {
        val first = launch()
        assertEquals(MainActivity::class.java.name, waitForNext()?.component?.className)
        // Both a PIN and the biometric flag are stored, for the next launch to find.
        background { first.dataStoreManager.setPin("1234"); first.dataStoreManager.setBiometricEnabledStatus(true) }

        launch()
        fun numpad() = splash()?.findViewById<ComposeView>(R.id.composeViewNumpad)
        assertTrue(waitFor(splash()?.window?.decorView) { ShadowBiometricPrompt.getCurrentPrompt() != null })
        // Cancelled, the prompt leaves the keypad, and typing on it doesn't ask again.
        ShadowBiometricPrompt.cancelCurrentSession()
        assertTrue(waitFor(splash()!!.window.decorView) { numpad()?.texts()?.contains("7") == true })
        waitFor(splash()!!.window.decorView, 1_000) { false }
        numpad()!!.click("4")
        waitFor(splash()!!.window.decorView, 1_000) { false }
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
        assertNull(nextStarted())

        // This is a third launch with the same stored values. The prompt appears again, and its
        // success leads to MainActivity without any PIN typed.
        launch()
        assertTrue(waitFor(splash()?.window?.decorView) { ShadowBiometricPrompt.getCurrentPrompt() != null })
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals(MainActivity::class.java.name, waitForNext()?.component?.className)
    }

    @Test
    fun versionDecisionForceSoftNone() {
        launch()
        assertTrue(waitFor { splash() != null })
        val activity = splash()!!
        val viewModel = ViewModelProvider(activity)[SplashViewModel::class.java]
        val store = activity.dataStoreManager
        // The splash's own check of the published versions writes the same flags: let it land first.
        assertTrue(waitFor { viewModel.appVersionStatus.value != null })
        fun v(version: String, force: Boolean?, status: String = "ACTIVE") =
            AppVersionData(version = version, forceUpdate = force, status = status)

        // 2.6 is forced and active, so the result is NeedForceUpdate even though 2.5 is not
        // forced.
        assertEquals(VersionStatus.NeedForceUpdate, background { viewModel.handleAppVersionUpdate(listOf(v("2.5", false), v("2.6", true))) })
        assertTrue(background { store.isForceUpdateAvailable.first() })

        // An inactive forced version doesn't count; the newest active one sets the soft-update data.
        assertEquals(VersionStatus.NeedSoftUpdate, background { viewModel.handleAppVersionUpdate(listOf(v("2.10", false), v("2.9", false), v("3.0", true, "INACTIVE"))) })
        assertFalse(background { store.isForceUpdateAvailable.first() })
        assertTrue(background { store.isSoftUpdateAvailable().first() })

        // A null list gives Updated and also clears the soft-update flag that the previous call
        // set.
        assertEquals(VersionStatus.Updated, background { viewModel.handleAppVersionUpdate(null) })
        assertFalse(background { store.isSoftUpdateAvailable().first() })
    }

    @Test
    fun offlineNothingBlocks() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        // With no active network, the splash still leads to MainActivity. Its status stays
        // Unknown, and no app-versions request is recorded.
        shadowOf(cm).setDefaultNetworkActive(false)
        @Suppress("DEPRECATION")
        shadowOf(cm).setActiveNetworkInfo(null)
        launch()
        assertEquals(MainActivity::class.java.name, waitForNext()?.component?.className)
        val viewModel = ViewModelProvider(splash()!!)[SplashViewModel::class.java]
        assertEquals(VersionStatus.Unknown, viewModel.appVersionStatus.value)
        assertTrue(api.requests.none { it.contains("app-versions") })
    }
}
