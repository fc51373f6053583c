/*
 * Sets up app-wide logging, shared helpers and analytics at process start, then keeps the night
 * mode in step with a stored preference. The class is its own coroutine scope, backed by a
 * SupervisorJob on Dispatchers.Default, so a failing child coroutine does not cancel the others.
 * The collector started in onCreate stays active for as long as that scope lives.
 */
package com.zensazo.etopaz

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.zensazo.etopaz.common.util.StaticDataHolder
import com.zensazo.etopaz.common.util.enums.UIMode
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.data.remote.utils.AppsFlyerManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltAndroidApp(Application::class)
class ETopazApplication : Hilt_ETopazApplication(), CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default) {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    override fun onCreate() {
        // This must come first, because Hilt fills dataStoreManager here, and reading it earlier
        // throws UninitializedPropertyAccessException.
        super.onCreate()
        configureTimber()
        StaticDataHolder.init(this)
        AppSettings.initialize(this)
        AppsFlyerManager.initialize(this, true)

        // Apply the stored UI mode whenever it changes
        launch(Dispatchers.Main) {
            // collectLatest drops the handling of a value as soon as a newer one arrives.
            dataStoreManager.uiMode.collectLatest { uiMode ->
                when (uiMode) {
                    UIMode.Dark.mode -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    }

                    UIMode.Light.mode -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

                    }

                    else -> {
                        // Any other stored value, including an unknown one, falls back to
                        // following the system setting.
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    }
                }
            }
        }
    }

    fun configureTimber() {
        // The DebugTree is planted without any build-type check, so logs print in every build.
        Timber.plant(Timber.DebugTree())
    }
}
