/*
 * Sets up a view-binding activity: it inflates the binding, sets it as content and runs subclass
 * hooks in a fixed order. It also wraps the base context in a locale chosen from AppSettings. It
 * collects the global unauthorized and snackbar flows, and fills optional Compose hosts for
 * connection status and error snackbars when the layout has them. The binding must be assigned
 * before any hook, observer or dim helper reads it.
 */
package com.zensazo.etopaz.common.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.zensazo.etopaz.R
import com.zensazo.etopaz.common.extension.closeKeyboard
import com.zensazo.etopaz.common.extension.configureSystemBars
import com.zensazo.etopaz.common.extension.isInternetAvailable
import com.zensazo.etopaz.common.extension.isLightMode
import com.zensazo.etopaz.common.util.utility.AppSettings
import com.zensazo.etopaz.common.util.utility.DataStoreManager
import com.zensazo.etopaz.common.util.utility.connection.ConnectionObserver
import com.zensazo.etopaz.common.util.utility.connection.NetworkConnectivityObserver
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarHandler
import com.zensazo.etopaz.common.util.utility.event_handler.UnauthorizedHandler
import com.zensazo.etopaz.common.util.utility.event_handler.SnackbarData
import com.zensazo.etopaz.presentation.common.compose.snackbar.ConnectionNotifier
import com.zensazo.etopaz.presentation.common.compose.snackbar.Snackbar
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Read only inside the unauthorized collector, so it must be injected by the time that flow
     * first emits.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Assigned in connectionObserver() during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var connectionObserver: ConnectionObserver

    private var _binding: VB? = null

    //this is for SystemBars
    //if you don't want change overlay view bg or status/nav bar colors
    //make [configureSystemBars] default value false
    private var configureSystemBars: Boolean = false

    /**
     * Throws until onCreate assigns _binding; nothing shown ever clears it again.
     */
    val binding: VB
        get() = _binding
            ?: throw IllegalStateException("Binding is null")

    /**
     * Both values are 0 until the root has been laid out, for example when read during onCreate.
     */
    val viewSize: Pair<Int, Int>
        get() = binding.root.width to binding.root.height

    /**
     * Called once in onCreate with the activity's layoutInflater; onBind then gets the same
     * binding after setContentView.
     */
    abstract val onInflate: (inflater: LayoutInflater) -> VB
    abstract val onBind: (binding: VB) -> Unit

    open fun VB.initViews() {}

    open fun VB.setListeners() {}

    open fun VB.observeValues() {}

    override fun attachBaseContext(newBase: Context?) {
        // Falls back to "az" when no UI language is stored; the !! below throws if the framework
        // passes null.
        val languageCode = AppSettings.languageForUi ?: "az"
        val context = setLocale(newBase!!, languageCode)
        super.attachBaseContext(context)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("Current activity").e(javaClass.simpleName)

        lifecycleScope.launch {
            // flowWithLifecycle collects only while at least STARTED, and collectLatest cancels an
            // unfinished block when a new emission arrives.
            UnauthorizedHandler.unauthorizedUser
                .flowWithLifecycle(lifecycle)
                .collectLatest {
                    println("LOGOUT")
                    dataStoreManager.logout()
                }
        }

        lifecycleScope.launch {
            // Not lifecycle-gated, so this keeps collecting until lifecycleScope is cancelled; an
            // empty message leaves the keyboard open.
            SnackbarHandler.data.collectLatest {
                if (it.message.isNotEmpty()) {
                    closeKeyboard()
                }
            }
        }

        _binding = onInflate(layoutInflater)
        setContentView(binding.root)
        onBind(binding)

        // Hooks run in this order: views, then the two Compose hosts, then listeners, then
        // observers.
        binding.initViews()
        connectionObserver()
        errorObserver()
        binding.setListeners()
        binding.observeValues()

        if (configureSystemBars)
            configureSystemBars(
                root = binding.root,
                lightSystemBar = isLightMode()
            )
    }

    fun connectionObserver() {
        // Each call creates a new observer and replaces the field; if the layout lacks
        // composeViewConnection, nothing is shown.
        connectionObserver = NetworkConnectivityObserver(this)
        val composeViewConnection = binding.root.findViewById<ComposeView>(R.id.composeViewConnection)
        composeViewConnection?.setContent {
            // Remembered, so a recomposition keeps the one subscription instead of registering
            // another network callback.
            val status by remember { connectionObserver.observe() }
                .collectAsState(initial = if (isInternetAvailable()) ConnectionObserver.Status.InternetIsAvaiable else ConnectionObserver.Status.Unavailable)
            ConnectionNotifier(status, text = getString(R.string.text_you_are_offline))
        }
    }

    fun errorObserver() {
        // Optional host: layouts without composeViewError get no global snackbar.
        val composeViewError = binding.root.findViewById<ComposeView>(R.id.composeViewError)
        composeViewError?.setContent {
            ErrorHandler()
        }
    }


    fun setLocale(context: Context, languageCode: String): Context {
        val locale = Locale(languageCode)
        // Also changes the process-wide default locale, not just this context.
        Locale.setDefault(locale)
        // Copies the configuration so the incoming context's own configuration is left unchanged.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    fun showDim(isVisible: Boolean) {
        // Showing fades alpha 0→1 over 700 ms; hiding fades 1→0.
        val fromAlpha = if (isVisible) 0f else 1f
        val toAlpha = if (isVisible) 1f else 0f

        val animation = AlphaAnimation(fromAlpha, toAlpha)
        animation.duration = 700

        val viewDialogDim = binding.root.findViewById<View>(R.id.viewDialogDim)
        viewDialogDim?.startAnimation(animation)
        // Visibility is set right after the animation starts; INVISIBLE keeps the view's layout
        // space.
        viewDialogDim?.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }


}

/**
 * Shows the global snackbar whenever the handler holds a non-empty message; it starts empty, so
 * nothing shows until the handler emits.
 */
@Composable
private fun ErrorHandler() {
    val snackbarData by SnackbarHandler.data.collectAsState(initial = SnackbarData(""))
    if (snackbarData.message.isNotEmpty()) {
        Snackbar(snackbarData = snackbarData)
    }
}
