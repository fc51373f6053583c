package com.zensazo.etopaz

import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zensazo.etopaz.common.util.enums.UIMode
import com.zensazo.etopaz.presentation.common.bottom_sheet.ChooseOptionBottomSheetFragment
import com.zensazo.etopaz.presentation.common.dialog.CustomDialogFragment
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.menu.settings.SettingsActivity
import com.zensazo.etopaz.presentation.splash.SplashActivity
import com.zensazo.etopaz.presentation.login.LoginActivity
import com.zensazo.etopaz.presentation.util.messaging.FirebaseNotificationService
import com.zensazo.etopaz.stubs.ApiStandIn
import com.zensazo.etopaz.stubs.PlayServicesStandIn
import com.google.firebase.messaging.RemoteMessage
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

/** Settings, opened from the menu: the passcode lock, the timezone, the theme and notifications; and push messages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class SettingsTest {

    private lateinit var api: ApiStandIn

    @Before
    fun setUp() {
        api = startStandIn()
    }

    @After
    fun tearDown() {
        closeAll()
        api.stop()
        // The night mode is the process's, and every test runs in this one: put back the mode of the stored
        // theme's default (Night), which the next test's app sets at its start, so that it recreates nothing then.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }

    private fun settings() = onScreen(SettingsActivity::class.java)!!

    private fun str(id: Int) = settings().getString(id)

    private fun navHost() = settings().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

    /** The view of the settings screen on top. */
    private fun current(): View? = navHost().childFragmentManager.primaryNavigationFragment?.view

    private fun openSettings() {
        openFromMenu(R.id.buttonSettings, SettingsActivity::class.java)
        assertTrue(waitFor { current()?.findViewById<View>(R.id.buttonTimezone) != null })
    }

    /** Taps [view] with a finger: a touch down and up on its middle. */
    private fun touch(view: View) {
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(0, 0, it, view.width / 2f, view.height / 2f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        pump(100)
    }

    @Test
    fun aPasscodeSetInSettingsIsStoredOnlyWhenReenteredAlikeAndTheSplashThenAsksForIt() {
        openSettings()
        val store = settings().dataStoreManager
        val title = { current()?.findViewById<TextView>(R.id.textViewTitle)?.text?.toString() }
        val keypad = { current()!!.findViewById<ComposeView>(R.id.composeViewKeypad) }
        val enter = { pin: String -> pin.forEach { keypad().click(it.toString()) } }
        assertTrue(waitFor { current()?.findViewById<View>(R.id.buttonPINLock)?.visibility == View.VISIBLE })
        current()!!.findViewById<View>(R.id.buttonPINLock).performClick()
        assertTrue(waitFor { title() == str(R.string.title_create_passcode) && "7" in keypad().texts() })
        enter("1357")
        assertTrue(waitFor { title() == str(R.string.title_reenter_passcode) && "7" in keypad().texts() })

        // A different passcode is refused, nothing is stored and the boxes are cleared for another try.
        enter("1358")
        val error = { current()!!.findViewById<ComposeView>(R.id.composeViewErrorText).texts() }
        assertTrue(waitFor { str(R.string.error_passcodes_do_not_match) in error() })
        assertTrue(background { store.getPin().first() }.isNullOrEmpty())
        assertTrue(waitFor { error().isEmpty() && current()!!.findViewById<ComposeView>(R.id.composeViewPasscodeBoxes).texts().all { it.isEmpty() } })

        enter("1357")
        // The offer to sign in with a fingerprint as well is declined.
        pickOption<CustomDialogFragment>(SettingsActivity::class.java, str(R.string.action_cancel))
        assertTrue(waitFor { current()?.findViewById<View>(R.id.buttonTurnPasscodeOff) != null })
        assertEquals("1357", background { store.getPin().first() })

        // The splash now waits for the passcode before it leads on to the main screen.
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) Unit
        open(SplashActivity::class.java)
        val numpad = { onScreen(SplashActivity::class.java)?.findViewById<ComposeView>(R.id.composeViewNumpad) }
        assertTrue(waitFor { numpad()?.texts()?.contains("7") == true })
        waitFor(onScreen(SplashActivity::class.java)!!.window.decorView, 1_000) { false }
        assertNull(shadowOf(app).nextStartedActivity)
        "1357".forEach { numpad()!!.click(it.toString()) }
        assertTrue(waitForStart(MainActivity::class.java))
    }

    @Test
    fun aPickedTimezoneIsStoredTickedAndShownInSettings() {
        openSettings()
        val store = settings().dataStoreManager
        current()!!.findViewById<View>(R.id.buttonTimezone).performClick()
        val list = { current()?.findViewById<RecyclerView>(R.id.recyclerViewTimezones) }
        // The server's timezones, each named with its hour.
        assertTrue(waitFor { list()?.findText("Baku4") != null && list()!!.findText("London0") != null && list()!!.findText("Istanbul3") != null })
        list()!!.clickText("London0")
        assertTrue(waitFor { background { store.getTimeZone().first() } == "London0" })
        val ticked = { name: String -> (list()!!.findText(name)!!.parent as View).findViewById<CheckBox>(R.id.checkBox).isChecked }
        assertTrue(waitFor { ticked("London0") && !ticked("Baku4") })

        settings().findViewById<View>(R.id.imageViewBack).performClick()
        assertTrue(waitFor { current()?.findViewById<TextView>(R.id.textViewSelectedTimezone)?.text?.toString() == "London0" })
    }

    @Test
    fun choosingDayStoresItAndTheAppTurnsToItsDayTheme() {
        openSettings()
        val store = settings().dataStoreManager
        current()!!.findViewById<View>(R.id.buttonUiMode).performClick()
        pickOption<ChooseOptionBottomSheetFragment>(SettingsActivity::class.java, str(R.string.text_day))
        assertTrue(waitFor { background { store.getUiMode().first() } == UIMode.Light.mode })
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertTrue(waitFor { current()?.findViewById<TextView>(R.id.textViewSelectedUiMode)?.text?.toString() == str(R.string.text_day) })
    }

    @Test
    fun theNotificationsRowAndSwitchStoreTheChoiceAndSubscribeOrUnsubscribeTheTopic() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        openSettings()
        val store = settings().dataStoreManager
        val switch = { current()!!.findViewById<CompoundButton>(R.id.switchNotification) }
        val enabled = { background { store.isNotificationEnabled().first() } }
        waitFor(timeoutMs = 1_000) { false } // the stored choice is read on resume
        current()!!.findViewById<View>(R.id.buttonNotification).performClick()
        assertTrue(waitFor { switch().isChecked && enabled() && "etopaz-notification" in PlayServicesStandIn.topics() })
        // firebase-messaging ends its topic sync just after the subscription lands; an unsubscribe queued in
        // that moment is not seen by that sync and would wait for the next one, so it is given time to end.
        waitFor(timeoutMs = 1_000) { false }

        touch(switch())
        assertTrue(waitFor { !switch().isChecked && !enabled() && PlayServicesStandIn.topics().isEmpty() })
    }

    @Test
    fun loggingInInsteadOfThePasscodeOpensTheEditPasscodeScreen() {
        // Animations off, as a device can set them: the passcode cells' blinking cursor would otherwise
        // keep asking for frames while the log in opens over them, and Robolectric's start never idles.
        android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        openSettings()
        val word = str(R.string.text_login_with_password)
        val store = settings().dataStoreManager
        background { store.setPin("1357") }
        assertTrue(waitFor { current()?.findViewById<View>(R.id.buttonPINLock)?.visibility == View.VISIBLE })
        current()!!.findViewById<View>(R.id.buttonPINLock).performClick()
        val keypad = { current()?.findViewById<ComposeView>(R.id.composeViewKeypad) }
        assertTrue(waitFor { keypad()?.texts()?.contains(word) == true })
        keypad()!!.click(word)
        assertTrue(waitForStart(LoginActivity::class.java))

        val login = logIn("10000001", "Secret-123")
        assertTrue(waitFor { login.isFinishing })
        comeBack(settings())
        assertTrue(waitFor { current()?.findViewById<View>(R.id.buttonTurnPasscodeOff) != null })
    }

    @Test
    fun aPushMessageIsShownOnlyWithNotificationsOnAndItsTapOpensTheApp() {
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        val shown = shadowOf(service.getSystemService(android.app.NotificationManager::class.java))
        val message = RemoteMessage.Builder("app").addData("title", "Goal").addData("message", "Northbridge 1-0").build()
        service.onMessageReceived(message)
        assertEquals(0, shown.allNotifications.size)

        background { service.dataStoreManager.setNotificationEnabledStatus(true) }
        service.onMessageReceived(message)
        val notification = shown.allNotifications.single()
        assertEquals("Goal", notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())
        assertEquals("Northbridge 1-0", notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
        notification.contentIntent.send()
        assertTrue(waitForStart(SplashActivity::class.java))
    }
}
