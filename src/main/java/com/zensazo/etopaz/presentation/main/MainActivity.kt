/*
 * Hosts the app's navigation graph and bottom bar, and runs three start-up tasks: deep-link
 * handling, the notification permission and messaging-token flow, and language-change detection.
 * In onCreate, language-dependent data is requested, the token flow starts, and deep-link handling
 * is posted to run later. A link carrying roomId opens the watchers sheet on top of home. The
 * permission result is stored in dataStore, and getFCMToken reads it back before fetching a token.
 * A granted token is cached in the "app_prefs" preferences and subscribed to one topic, and denial
 * reverses both.
 */
package com.zensazo.etopaz.presentation.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.zensazo.etopaz.BuildConfig
import com.zensazo.etopaz.MainNavGraphDirections
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.base.BaseActivity
import com.zensazo.etopaz.common.util.network.AndroidLoggingHandler
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.databinding.ActivityMainBinding
import com.zensazo.etopaz.presentation.util.firebase.FirebaseEventManager
import com.zensazo.etopaz.presentation.util.firebase.FirebaseEvents
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import io.socket.client.Manager
import io.socket.client.Socket
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    /**
     * Scoped to the activity, so it survives the recreate() triggered by a language change.
     */
    private val viewModel: MainViewModel by viewModels()
    private val noBottomNavDestinations = setOf(
        R.id.moreMarketFragment, R.id.liveFilterFragment, R.id.searchFragment
    )
    /**
     * Stays null until the first langIndex emission, so the first value is only recorded. A
     * freshly recreated instance starts at null again, so it cannot recreate itself in a loop.
     */
    private var lastLanguage: String? = null

    /**
     * Hilt injects this during super.onCreate, so it is only usable after that call.
     */
    @Inject
    lateinit var dataStore: DataStoreManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getStaticDataDependentOnLanguage()
        handleFCMTokenProcess()
        // Posting defers the work to a later main-thread pass, when the NavHostFragment from the
        // layout is attached and navController can be resolved.
        binding.root.post {
            handleDeepLink(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of `intent` see the newest link rather than
        // the one that started the activity.
        this.intent = intent
        handleDeepLink(intent)
    }

    /**
     * Acts only when the URI has a roomId query parameter. For example, "?roomId=42" from any
     * screen first navigates to home and then opens the watchers sheet with "42". A link without
     * roomId is only logged.
     */
    fun handleDeepLink(intent: Intent?) {
        val data = intent?.data
        if (data != null) {
            Log.d("WATCHERS-DEEPLINK", "Deep link detected: $data")
            val roomId = data.getQueryParameter("roomId")
            if (roomId != null) {
                try {
                    // Skipping the navigation when home is already current avoids stacking a
                    // second home entry under the sheet.
                    if (navController.currentDestination?.id != R.id.homeFragment) {
                        navController.navigate(R.id.homeFragment)
                    }

                    navController.navigate(
                        MainNavGraphDirections.actionGlobalWatchersBottomSheetFragment(roomId)
                    )
                } catch (e: Exception) {
                    Log.e("WATCHERS-DEEPLINK", "Navigation error: ${e.message}")
                    e.printStackTrace()
                }
            } else {
                Log.w("WATCHERS-DEEPLINK", "RoomId not found in deep link")
            }
        }
    }

    /**
     * The branches are checked in order, and the first match wins. Below API 33 no runtime
     * permission exists, so the token is fetched directly. If the permission is already granted,
     * the token is also fetched. If a rationale is due, showPermissionRationale is called;
     * otherwise the system dialog is requested.
     */
    fun handleFCMTokenProcess() {
        lifecycleScope.launch {
            val isNotificationEnabled = dataStore.isNotificationEnabled().first()

            when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                    getFCMToken()
                }

                ContextCompat.checkSelfPermission(
                    this@MainActivity, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    getFCMToken()
                }

                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    showPermissionRationale()
                }

                else -> {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    fun showPermissionRationale() {
        Timber.d("Showing permission rationale")
        // The guard is needed because POST_NOTIFICATIONS can only be requested on API 33 and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            viewModel.viewModelScope.launch {
                dataStore.setNotificationEnabledStatus(isGranted)
                if (isGranted) {
                    Timber.d("Notification permission granted")
                    getFCMToken()
                } else {
                    Timber.w("Notification permission denied")
                    unsubscribeAndDeleteToken()
                }
            }
        }

    /**
     * Does nothing when the stored notification flag is false. The try only covers reading the
     * flag and starting the task. A failed fetch is reported through task.isSuccessful inside the
     * listener, not as an exception here.
     */
    private fun getFCMToken() {
        lifecycleScope.launch {
            try {
                val isNotificationEnabled = dataStore.isNotificationEnabled().first()

                if (!isNotificationEnabled) {
                    Timber.d("Notifications disabled, skipping token fetch")
                    return@launch
                }

                // The listener has no executor, so the result is delivered on the main thread.
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            Timber.w(
                                task.exception, "Fetching FCM registration token failed"
                            )
                            Log.e("FCM_TOKEN", "Token alma başarısız: ${task.exception?.message}")
                            return@addOnCompleteListener
                        }

                        // Token aldık
                        val token = task.result
                        Timber.d("FCM Registration Token received")
                        Log.e("FCM_TOKEN", "Token alındı")
                        handleFCMToken(token)
                    }
            } catch (e: Exception) {
                Timber.e(e, "Error in getFCMToken")
            }
        }
    }

    /**
     * Caches the token, hands it to sendTokenToServer, then subscribes to the topic. The last two
     * launch coroutines and return at once, so their failures are caught inside them, not by this
     * try.
     */
    fun handleFCMToken(token: String) {
        try {
            saveFCMTokenToPreferences(token)
            sendTokenToServer(token)

            subscribeToNotificationTopic()

            Log.e("FCM_TOKEN", "Token işlendi")
        } catch (e: Exception) {
            Timber.e(e, "Error handling FCM token")
            Log.e("FCM_TOKEN", "Token işleme hatası: ${e.message}")
        }
    }

    fun subscribeToNotificationTopic() {
        lifecycleScope.launch {
            try {
                // await suspends until the subscription task finishes. A failed task surfaces as
                // an exception, which the catch below logs.
                FirebaseMessaging.getInstance().subscribeToTopic("etopaz-notification")
                    .await()
                Timber.d("Successfully subscribed to topic: etopaz-notification")
                Log.e("FCM_TOKEN", "Topic-ə subscribe olundu: etopaz-notification")
            } catch (e: Exception) {
                Timber.e(e, "Error subscribing to topic")
                Log.e("FCM_TOKEN", "Topic subscribe xətası: ${e.message}")
            }
        }
    }

    /**
     * Undoes handleFCMToken in three sequential steps. If unsubscribing throws, the token deletion
     * and the preference cleanup are both skipped.
     */
    fun unsubscribeAndDeleteToken() {
        lifecycleScope.launch {
            try {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("etopaz-notification")
                    .await()
                Timber.d("Unsubscribed from topic: etopaz-notification")
                Log.e("FCM_TOKEN", "Topic-dən unsubscribe olundu")

                FirebaseMessaging.getInstance().deleteToken()
                    .await()
                Timber.d("FCM token deleted")
                Log.e("FCM_TOKEN", "Token silindi")

                // Uses the same file and keys that saveFCMTokenToPreferences writes, so
                // getSavedFCMToken returns null afterwards.
                val sharedPref = getSharedPreferences("app_prefs", MODE_PRIVATE)
                with(sharedPref.edit()) {
                    remove("fcm_token")
                    remove("fcm_token_timestamp")
                    apply()
                }
            } catch (e: Exception) {
                Timber.e(e, "Error unsubscribing and deleting token")
                Log.e("FCM_TOKEN", "Unsubscribe və delete xətası: ${e.message}")
            }
        }
    }

    /**
     * A missing token reads as "", so the first real token always counts as changed. An unchanged
     * token keeps its old timestamp, so fcm_token_timestamp records when the token last changed,
     * not when it was last seen.
     */
    fun saveFCMTokenToPreferences(token: String) {
        try {
            val sharedPref = getSharedPreferences("app_prefs", MODE_PRIVATE)
            val currentToken = sharedPref.getString("fcm_token", "")

            if (currentToken != token) {
                with(sharedPref.edit()) {
                    putString("fcm_token", token)
                    putLong("fcm_token_timestamp", System.currentTimeMillis())
                    apply()
                }
                Timber.d("FCM token saved to preferences")
                Log.e("FCM_TOKEN", "Token kaydedildi")
            } else {
                Timber.d("FCM token unchanged")
                Log.e("FCM_TOKEN", "Token değişmemiş")
            }

        } catch (e: Exception) {
            Timber.e(e, "Error saving FCM token to preferences")
        }
    }

    fun sendTokenToServer(token: String) {
        lifecycleScope.launch {
            try {
                Log.e("FCM_TOKEN", "Token sunucuya gönderilecek")

            } catch (e: Exception) {
                Timber.e(e, "Failed to send token to server")
                Log.e("FCM_TOKEN", "Sunucuya gönderme hatası: ${e.message}")
            }
        }
    }

    /**
     * Returns null until a token has been saved, and again after unsubscribeAndDeleteToken.
     */
    fun getSavedFCMToken(): String? {
        val sharedPref = getSharedPreferences("app_prefs", MODE_PRIVATE)
        return sharedPref.getString("fcm_token", null)
    }

    /**
     * Lazy because the container fragment exists only after the layout is set. Resolving earlier
     * would fail on the cast of a null result.
     */
    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
    }

    private val navController by lazy { navHostFragment.navController }

    override fun ActivityMainBinding.initViews() {
        // Binds selection and highlighting to the controller. setListeners later installs its own
        // item listener, which takes over item handling.
        bottomNavigationView.setupWithNavController(navController)
        bottomNavigationView.setBackgroundColor(Color.TRANSPARENT)

        lifecycleScope.launch {
            // collectLatest cancels an unfinished block when a newer index arrives. The language
            // is read from AppSettings.languageForUi, not from the emitted value, so it must
            // already be updated when langIndex emits. For example, lastLanguage "en" followed by
            // a UI language of "az" calls recreate().
            dataStore.langIndex.collectLatest {
                val currentLang = AppSettings.languageForUi
                Log.e("frankowskisds", currentLang.toString())
                Log.e("frankowskisds", lastLanguage.toString())
                if (lastLanguage != null && lastLanguage != currentLang) {
                    Log.e("frankowskisds", currentLang.toString())
                    recreate()
                }
                lastLanguage = currentLang
            }
        }
    }

    /**
     * Changes the JVM default locale and this activity's resource configuration. Views that are
     * already inflated keep their old text until they are rebuilt.
     */
    fun setLocale2(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val config = Configuration(resources.configuration)
        config.setLocale(locale)

        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Supplies the binding's inflate function to the base class.
     */
    override val onInflate: (LayoutInflater) -> ActivityMainBinding
        get() = ActivityMainBinding::inflate

    override val onBind: ActivityMainBinding.() -> Unit
        get() = {
            configureSocketIoLogging()
        }

    /**
     * Applies to debug builds only; release builds keep the library's default log levels. The
     * socket client logs through java.util.logging, where levels are set per logger name. That is
     * why the client socket, the engine socket and the manager each get FINEST separately.
     */
    fun configureSocketIoLogging() {
        if (BuildConfig.DEBUG) {
            val channelHandler = AndroidLoggingHandler()

            AndroidLoggingHandler.reset(channelHandler)
            Logger.getLogger(Socket::class.java.name).level = Level.FINEST
            Logger.getLogger(io.socket.engineio.client.Socket::class.java.name).level = Level.FINEST
            Logger.getLogger(Manager::class.java.name).level = Level.FINEST
        }
    }


    override fun ActivityMainBinding.setListeners() {
        // Captured by the listener and shared across its calls. It is updated after the checks, so
        // each check compares against the previous destination.
        var lastDestinationId: Int? = null
        val hiddenBottomNavIds = setOf(
            R.id.moreMarketFragment, R.id.liveFilterFragment, R.id.searchFragment,R.id.aboutAppFragment
        )

        // Each change is handled in a posted block, after the navigation call has returned. For
        // example, going from home to menu only logs the event, while moving on to search then
        // hides the bar.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.root.post {
                // Opening the menu from home is only logged; the bottom bar is left as it is
                if (lastDestinationId == R.id.homeFragment && destination.id == R.id.menuFragment) {
                    FirebaseEventManager.logEvent(FirebaseEvents.HOMEPAGE_MENU_BUTTON_CLICK)
                } else if (destination.id in hiddenBottomNavIds) {
                    bottomNavigationView.visibility = View.GONE
                } else {
                    bottomNavigationView.visibility = View.VISIBLE
                }
                lastDestinationId = destination.id
            }
        }

        // Replaces the listener installed by setupWithNavController. Returning true marks the item
        // selected, and false leaves the selection unchanged.
        bottomNavigationView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.homeFragment,
                R.id.menuFragment,
                R.id.liveFragment,
                R.id.sportsFragment -> {
                    NavigationUI.onNavDestinationSelected(item, navController)
                    true
                }

                R.id.liveChatFragment -> {
                    // Uses a global action, and skips it when live chat is already current so no
                    // duplicate copy is pushed.
                    if (navController.currentDestination?.id != R.id.liveChatFragment) {
                        navController.navigate(MainNavGraphDirections.actionGlobalLiveChatFragment())
                    }
                    true
                }
                else -> false
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1001 is handled here. Either outcome calls getFCMToken, which then
        // decides from the stored notification flag.
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getFCMToken()
            } else {
                getFCMToken()
            }
        }
    }

}
