package com.zensazo.etopaz

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zensazo.etopaz.common.enums.general.Language
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.presentation.main.MainActivity
import com.zensazo.etopaz.presentation.main.live_chat.LiveChatFragment
import com.zensazo.etopaz.presentation.main.watchers.WatchersBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen: the static data it loads at start, its bottom bar, a language change, live chat, and a link to a watchers room. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    /**
     * Runs after each test, pass or fail, so that activities left open by one test don't leak into
     * the next.
     */
    @After
    fun close() = closeAll()

    /**
     * Resolves the main activity anew on each call, so it still finds the current instance after
     * the activity is recreated, as after a language change; the `!!` fails fast if none is on
     * screen.
     */
    private fun main() = onScreen(MainActivity::class.java)!!

    /**
     * Finds the navigation host by its container id; the cast throws if that container holds some
     * other fragment.
     */
    private fun navController() =
        (main().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController

    @Test
    fun aSignedInStartStoresTheServersStaticListsAsTheAppReadsThem() {
        val api = startStandIn()
        signIn("10000001", "Secret-123")
        val store = main().dataStore
        // Waits up to 20 seconds, because the four lists named here arrive only after the sign-in
        // completes.
        assertTrue(waitFor(timeoutMs = 20_000) {
            // Only these four lists are awaited; the ones checked below are read once these are
            // present.
            background { store.paymentTypes() != null && store.providerTypes() != null && store.notifications() != null && store.translation() != null }
        })
        background {
            // The stored time zones keep the server's order rather than sorting them by name.
            assertEquals(listOf("Baku", "London", "Istanbul"), store.timeZones()!!.items!!.map { it.name })
            // Payment kind 0 is not kept.
            assertEquals(listOf(1, 2), store.paymentTypes()!!.items!!.map { it.id })
            assertEquals(listOf("cib", "azeri_card"), store.providerTypes()!!.items!!.map { it.label })
            assertEquals(listOf("Active", "Used", "Expired"), store.bonusStatuses()!!.items!!.map { it.label })
            assertEquals(8, store.ticketSubStatuses()!!.items!!.size)
            assertEquals(listOf("Football"), store.sportTypes()!!.items!!.map { it.name })
            assertEquals("Live", store.translation()!!.translations["live"])
            assertEquals(true, store.notifications()!!.winningBets)
        }
        // Confirms that the translations came from the server request for this app kind and
        // weren't only defaults.
        assertTrue(api.requests.any { it.startsWith("GET /content/interface/formatted-list?app=online-web") })
    }

    @Test
    fun theBottomBarOpensTheTabsAndHidesOnScreensThatHideItAndChoosingALanguageRecreatesTheScreen() {
        startStandIn()
        val first = open(MainActivity::class.java)
        val bar = { main().findViewById<BottomNavigationView>(R.id.bottomNavigationView) }
        // The home tab shows first, with the bar visible.
        assertTrue(waitFor { navController().currentDestination?.id == R.id.homeFragment && bar().visibility == View.VISIBLE })
        // The menu tab opens through the bar; its about entry opens a screen that hides the bar.
        bar().selectedItemId = R.id.menuFragment
        assertTrue(waitFor { navController().currentDestination?.id == R.id.menuFragment })
        main().findViewById<View>(R.id.buttonAboutTheApp).performClick()
        // Reaching the about screen must also hide the bar; waiting for both conditions avoids
        // checking visibility before the destination changes.
        assertTrue(waitFor { navController().currentDestination?.id == R.id.aboutAppFragment && bar().visibility == View.GONE })
        // Back from the about screen returns to the menu, and the bar must come back with it.
        main().onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { navController().currentDestination?.id == R.id.menuFragment && bar().visibility == View.VISIBLE })
        // The live tab lists the events in play.
        bar().selectedItemId = R.id.liveFragment
        assertTrue(waitFor { navController().currentDestination?.id == R.id.liveFragment })
        val live = { main().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewHomeEvents) }
        // Allows 20 seconds for the live events to arrive and fill the list adapter.
        assertTrue(waitFor(timeoutMs = 20_000) { (live()?.adapter?.itemCount ?: 0) > 0 })
        // Live chat opens as a sheet over the tab.
        bar().selectedItemId = R.id.liveChatFragment
        assertTrue(waitFor { navController().currentDestination?.id == R.id.liveChatFragment })

        val store = main().dataStore
        // The UI language setting is written before the stored language changes, so that the
        // recreated activity resolves its resources as English.
        AppSettings.languageForUi = RuntimeEnvironment.getApplication().getString(Language.English.langCodeForLocale)
        background { store.setLang(Language.English) }
        // Recreation is detected by identity: a main activity must be on screen and be a different
        // object from the one opened first.
        assertTrue(waitFor { onScreen(MainActivity::class.java).let { it != null && it !== first } })
        assertEquals("en", main().resources.configuration.locales[0].language)
    }

    @Test
    fun onceTheLiveChatIntroIsGoneTheChatWindowTakesTheSheetsHeight() {
        startStandIn()
        open(MainActivity::class.java)
        assertTrue(waitFor { navController().currentDestination?.id == R.id.homeFragment })
        main().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.liveChatFragment
        val host = { main().supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!! }
        var sheet: View? = null
        // The sheet view is kept once it has a nonzero height, meaning it has been laid out;
        // checking height before layout would read 0.
        assertTrue(waitFor { sheet = host().childFragmentManager.fragments.filterIsInstance<LiveChatFragment>().firstOrNull()?.view; (sheet?.height ?: 0) > 0 })
        val intro = sheet!!.findViewById<ComposeView>(R.id.live_chat_compose)
        // The start button's label must be present in the Compose tree before it can be clicked.
        assertTrue(waitFor { main().getString(R.string.start) in intro.texts() })
        intro.click(main().getString(R.string.start))
        val window = sheet!!.findViewById<View>(R.id.embedded_chat_window)
        // After start, the intro is gone and the chat window fills the sheet less its bottom
        // padding; for example a 1000 px sheet with 80 px padding gives a 920 px window.
        assertTrue(waitFor { intro.visibility == View.GONE && window.isShown && window.height == sheet!!.height - sheet!!.paddingBottom })
    }

    @Test
    fun aLinkWithARoomIdOpensTheWatchersSheetOnThatRoomOverHome() {
        startStandIn()
        // The deep link carries the room id as a query parameter, and the activity is opened with
        // it as its start intent.
        open(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://betting.example/watchers?roomId=derby")))
        val host = { main().supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!! }
        var sheet: WatchersBottomSheetFragment? = null
        assertTrue(waitFor { sheet = host().childFragmentManager.fragments.filterIsInstance<WatchersBottomSheetFragment>().firstOrNull(); sheet?.view != null })
        // The sheet sits on top of home, so home is the entry just below it on the back stack.
        assertEquals(R.id.homeFragment, navController().previousBackStackEntry?.destination?.id)
        val chat = sheet!!.requireView().findViewById<android.webkit.WebView>(R.id.watchersWebView)
        // Matching `roomId=derby&` checks that derby is the whole parameter value and that more
        // parameters follow it in the loaded URL.
        assertTrue(waitFor { shadowOf(chat).lastLoadedUrl?.contains("roomId=derby&") == true })
    }
}
