/*
 * Shows a room's page in a WebView inside a full-height, non-draggable bottom sheet and turns
 * messages posted by that page into native actions. On bind, the WebView is configured, the
 * WatchersAndroid bridge object is registered and a URL built by the view model is loaded. After
 * each page load, an injected script forwards same-origin window messages to the bridge, which
 * parses them into WatchersEvent and dispatches by type to login, dismiss, link, share,
 * sheet-state or bet-repeat handlers. The host of the loaded URL is shared with the WebViewClient
 * so main-frame links to other hosts open in the browser instead. On resume, a change in login
 * state reloads the page with or without the encrypted account value, and file picks flow through
 * filePathCallback and fileChooserLauncher.
 */
package com.zensazo.etopaz.presentation.main.watchers

import com.zensazo.etopaz.common.base.BaseBottomSheetDialogFragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.ConsoleMessage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.zensazo.etopaz.MainNavGraphDirections
import com.zensazo.etopaz.common.enums.bank.BankOperationType
import com.zensazo.etopaz.common.extension.getBottomSheetBehavior
import com.zensazo.etopaz.common.extension.safeNavigate
import com.zensazo.etopaz.common.util.utility.openBrowser
import com.zensazo.etopaz.databinding.FragmentWatchersBottomSheetBinding
import com.zensazo.etopaz.presentation.login.LoginActivity
import com.zensazo.etopaz.presentation.main.menu.bank.BankActivity
import com.zensazo.etopaz.presentation.main.menu.promotions.PromotionsActivity
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class WatchersBottomSheetFragment :
    Hilt_WatchersBottomSheetFragment<FragmentWatchersBottomSheetBinding>() {

    /**
     * The base class calls this to inflate the layout; the binding class's inflate function
     * matches the three-argument signature, so a function reference is enough.
     */
    override val onInflate: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ) -> FragmentWatchersBottomSheetBinding
        get() = FragmentWatchersBottomSheetBinding::inflate

    private val viewModel: WatchersViewModel by viewModels()
    private val args: WatchersBottomSheetFragmentArgs by navArgs()
    private val gson = Gson()
    /**
     * Stays null until the coroutine in onViewCreated reads the stored flag; while it is null, any
     * value read in onResume counts as a change and triggers a reload.
     */
    private var lastLoginState: Boolean? = null
    /**
     * Set just before the first loadUrl; while it is null, shouldOverrideUrlLoading lets every
     * main-frame navigation load inside the WebView.
     */
    private var watchersHost: String? = null

    // JavaScript interface to listen to events from Watchers
    inner class WatchersInterface {
        /**
         * The WebView calls bridge methods off the main thread, so handling is launched on
         * lifecycleScope, which runs on the main thread where navigation and dialog calls are
         * allowed.
         */
        @JavascriptInterface
        fun onWatchersEvent(eventJson: String) {
            lifecycleScope.launch {
                // Any exception from parsing or from the handler is printed and swallowed, so one
                // malformed message does not end the bridge call with an error.
                try {
                    println("\uD83D\uDD25 Watchers Event Received: $eventJson")
                    val event = gson.fromJson(eventJson, WatchersEvent::class.java)
                    handleWatchersEvent(event)
                } catch (e: Exception) {
                    println("\u274C Error parsing event: ${e.message}")
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Gson fills this from the page's JSON; fields absent from the message come out null, nested
     * objects arrive as maps and JSON numbers as Double.
     */
    data class WatchersEvent(
        val type: String? = null,
        val action: String? = null,
        val body: Map<String, Any>? = null
    )

    override val enforceFullScreenExpansion: Boolean
        get() = true

    /**
     * Pads the bottom of the root by the estimated keyboard height so WebView inputs stay above
     * it.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = binding.root
        val r = Rect()
        root.getWindowVisibleDisplayFrame(r)
        val screenHeight = root.rootView.height
        // Example: rootView height 2000 and visible frame bottom 1400 give 2000 - 1400 + 80 = 680.
        val keypadHeight = screenHeight - r.bottom + 80

        // The threshold is 15% of the screen, so with a height of 2000 the 680 above exceeds 300
        // and becomes the bottom padding; with the keyboard closed the bottom is 2000, giving 80,
        // so the padding is reset to 0.
        if (keypadHeight > screenHeight * 0.15) {  // Klaviatura açıqdır
            root.setPadding(
                root.paddingLeft, root.paddingTop, root.paddingRight, keypadHeight
            )
        } else {  // Klaviatura bağlıdır
            root.setPadding(
                root.paddingLeft, root.paddingTop, root.paddingRight, 0
            )
        }
    }

    /**
     * The cast assumes the base class builds a BottomSheetDialog; sizing is done in the show
     * listener, once the sheet container can be found by id.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            setupFullHeight(it as BottomSheetDialog)
        }
        return dialog
    }

    /**
     * Returns without changes if the sheet container or the context is missing; otherwise it sizes
     * the container to the display height and pins it expanded.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams

        val windowHeight = context?.resources?.displayMetrics?.heightPixels ?: return
        // Changes the existing layout params in place to the display height in pixels.
        layoutParams?.height = windowHeight

        behavior.run {
            isDraggable = false  // Dragging-ə icazə vermə
            isHideable = false
            skipCollapsed = true  // collapsed state-ə keçmə
        }

        // Prevent bottom sheet from any state changes
        bottomSheet.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Any move into dragging, settling, collapsed or hidden is answered by setting expanded
        // again; states not listed, such as half-expanded, are left alone.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Heiter daima fullscreen mövqedə qalsın
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING,
                    BottomSheetBehavior.STATE_SETTLING,
                    BottomSheetBehavior.STATE_COLLAPSED,
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }


    /**
     * Settings, the bridge and both clients are set up before the coroutine loads the URL, because
     * a page only sees a bridge object from the next load onward.
     */
    override val onBind: FragmentWatchersBottomSheetBinding.() -> Unit
        get() = {
            watchersWebView.run {
                settings.run {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    allowFileAccess = true
                    allowContentAccess = true
                    javaScriptCanOpenWindowsAutomatically = true
                }

                // Add JavaScript interface BEFORE loading URL
                addJavascriptInterface(WatchersInterface(), "WatchersAndroid")

                // Add WebChromeClient for console logs and file picker
                webChromeClient = object : WebChromeClient() {
                    // Returning true marks the message as handled after it is printed.
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                        println("WebView Console: ${consoleMessage.message()}")
                        return true
                    }

                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams?
                    ): Boolean {
                        // A callback still waiting from an earlier chooser is answered with null,
                        // so that request ends before the new one replaces it.
                        this@WatchersBottomSheetFragment.filePathCallback?.onReceiveValue(null)
                        this@WatchersBottomSheetFragment.filePathCallback = filePathCallback

                        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            type = "image/*"
                            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        }

                        // True tells the WebView the callback will be answered by
                        // fileChooserLauncher; if the launch throws, the stored callback is
                        // cleared and false is returned.
                        return try {
                            fileChooserLauncher.launch(intent)
                            true
                        } catch (e: Exception) {
                            this@WatchersBottomSheetFragment.filePathCallback = null
                            Timber.e(e, "File chooser açıla bilmədi")
                            false
                        }
                    }
                }

                // Inject JavaScript listener after page loads
                watchersWebView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // Subframe navigations and null requests always stay in the WebView.
                        if (request == null || !request.isForMainFrame) return false
                        val allowedHost = watchersHost ?: return false
                        // Example: if the generated URL's host is the room site, links on that
                        // host load in place, while a link to any other host goes to openBrowser
                        // and true cancels the in-WebView load.
                        if (request.url.host == allowedHost) return false
                        openBrowser(request.url.toString()) { intent -> startActivity(intent) }
                        return true
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Inject listener to window.addEventListener('message', ...)
                        if (this@WatchersBottomSheetFragment.binding == null || !isAdded) return

                        injectWatchersListener()
                    }
                }
                lifecycleScope.launch {

                    // Without a roomId argument, the room "general" is used.
                    val watchersUrl = viewModel.generateWatchersUrl(args.roomId ?: "general")
                    // The host is recorded before loadUrl, so it is already set when the first
                    // navigation is checked.
                    watchersHost = watchersUrl.toUri().host
                    watchersWebView.loadUrl(watchersUrl)
                }
            }
        }

    override fun FragmentWatchersBottomSheetBinding.initViews() {

    }

    /**
     * The keyboard listener needs the root view, so it is attached here rather than in
     * onCreateDialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        // Snapshot of the login flag that onResume compares against.
        lifecycleScope.launch { lastLoginState = viewModel.dataStoreManager.isLoggedIn() }
    }

    /**
     * Registers a message listener that forwards window messages only when they come from the
     * page's own origin, serialising event.data back to JSON for onWatchersEvent; the script's
     * result is ignored.
     */
    private fun injectWatchersListener() {
        binding?.watchersWebView?.let { webView ->
            val script = """
                (function() {
                    window.addEventListener('message', function(event) {
                        if (event.origin !== window.location.origin) {
                            return;
                        }
                        console.log('Message Event:', JSON.stringify(event.data));
                        
                        if (window.WatchersAndroid && event.data) {
                            try {
                                WatchersAndroid.onWatchersEvent(JSON.stringify(event.data));
                            } catch(e) {
                                console.error('Error calling Android interface:', e);
                            }
                        }
                    });
                    
                    console.log('Watchers listener initialized');
                })();
            """.trimIndent()

            webView.evaluateJavascript(script, null)
        }
    }

    /**
     * Events with a null or empty type are dropped; unknown types are only printed.
     */
    private fun handleWatchersEvent(event: WatchersEvent) {
        println("\uD83D\uDCE6 Handling event: ${event.type} - ${event.action}")
        // Event type yoxlaması
        if (event.type.isNullOrEmpty()) {
            println("\u26A0\uFE0F Event type is null or empty")
            return
        }
        when (event.type) {
            // 1. Join Chat Click Event
            "joinChatClick" -> {
                // After login, onResume sees the changed flag and reloads the page.
                navigateToLogin()
            }

            // 2. Watchers Window Close Event
            "watchersWindowClose" -> {
                dismiss()
            }

            "link" -> {
                handleLink(event)
            }

            "share" -> {
                handleShare(event)
            }

            "fullscreen" -> {
                handleFullscreen(event)
            }

            "betRepeat" -> {
                betRepeat(event)
            }

            else -> {
                println("\u26A0\uFE0F Unknown event type: ${event.type}")
            }
        }
    }

    /**
     * Reads body.data.link and takes its query values; for a link ending in
     * ?event-id=12&sport-id=3 it navigates with "12" and "3", and a missing parameter passes null.
     */
    private fun handleEventClick(body: Map<String, Any>?) {
        val url = (body?.get("data") as? Map<*, *>)?.get("link") as String? ?: return
        val uri = url.toUri()
        val eventId = uri.getQueryParameter("event-id")
        val sportId = uri.getQueryParameter("sport-id")

        safeNavigate(
            MainNavGraphDirections.actionGlobalMoreMarketFragment(eventId, sportId)
        )
    }

    private fun handleLink(event: WatchersEvent) {
        // A missing or non-string link becomes an empty string.
        val url = ((event.body?.get("data") as? Map<*, *>)?.get("link") as? String).orEmpty()

        // Order matters: exact "deposit" and "withdraw" are checked before the substring tests,
        // and "promotions" before "event".
        when {
            url == "deposit" -> BankActivity.newInstance(
                requireActivity(),
                BankOperationType.DEPOSIT
            )

            url == "withdraw" -> BankActivity.newInstance(
                requireActivity(),
                BankOperationType.WITHDRAW
            )

            url.contains("promotions") -> PromotionsActivity.newInstance(
                requireActivity(),
                url.substringAfter("/").toIntOrNull() ?: 0
            )

            url.contains("event") -> {
                handleEventClick(event.body)
            }

            else -> openBrowser(url) { intent -> startActivity(intent) }
        }

    }

    /**
     * An action of "collapse" sets expanded; any other value, including a missing one, sets
     * half-expanded.
     */
    private fun handleFullscreen(event: WatchersEvent) {
        val action = event.body?.get("action") as? String
        if (action == "collapse") {
            getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            getBottomSheetBehavior()?.state = (BottomSheetBehavior.STATE_HALF_EXPANDED)
        }
    }

    private fun navigateToLogin() {
        startActivity(Intent(requireActivity(), LoginActivity::class.java))
    }

    private fun betRepeat(event: WatchersEvent) {
        // The barcode is read from body.data.barcode, and nothing is sent to the view model unless
        // it is non-empty.
        val data = event.body?.get("data") as? Map<*, *>
        val messageText = data?.get("barcode") as? String

        // Barcode yoxlaması
        if (messageText.isNullOrEmpty()) {
            println("\u274C Barcode is null or empty")
            return
        }

        println("\uD83C\uDFAB BetRepeat - Barcode: $messageText")

        // BetSlip-ə əlavə et və callback ilə navigate et
        viewModel.repeatBet(
            barcode = messageText,
            onSuccess = {
                // Navigate after success callback
                lifecycleScope.launch {
                    // Navigation is delayed 300 ms on lifecycleScope, so it is dropped if the view
                    // lifecycle ends before then.
                    delay(300) // Optional small delay
                    safeNavigate(
                        MainNavGraphDirections.actionGlobalBetSlipFragment()
                    )
                }
            },
            onFailure = {
                dialog?.window?.decorView?.let {
                    // The snackbar is anchored to the dialog's decor view so it is shown over the
                    // sheet; with no window, nothing is shown.
                    Snackbar.make(
                        it,
                        getString(com.zensazo.etopaz.R.string.error_generic_cannot_add),
                        Snackbar.LENGTH_SHORT
                    )
                        .show()
                }
            }
        )
    }

    private fun handleNavigation(event: WatchersEvent) {
        val screen = event.body?.get("screen") as? String
        val params = event.body?.get("params") as? Map<*, *>

        println("\uD83E\uDDED Navigate to: $screen with params: $params")
    }

    private fun handleAction(event: WatchersEvent) {
        val action = event.action
        println("\u26A1 Action: $action")
    }

    private fun handleShare(event: WatchersEvent) {
        // Paylaşım məlumatını al
        val content = event.body?.get("content") as? String
        // Shares the room from the navigation argument, defaulting to "general".
        requireContext().shareRoom(args.roomId ?: "general")
    }

    /**
     * Sends the generated room link as plain text through a chooser so the user picks the target
     * app.
     */
    fun Context.shareRoom(roomId: String) {
        val roomLink = generateShareLink(roomId)

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, roomLink)
        }

        startActivity(Intent.createChooser(shareIntent, "Share link"))
    }

    private fun handleDownload(event: WatchersEvent) {
        // Download məlumatını al
        val fileUrl = event.body?.get("url") as? String
        println("\u2B07\uFE0F Download: $fileUrl")
    }

    override fun onResume() {
        super.onResume()
        // Waits 300 ms before reading the flag. Example: logged out (false) when the sheet opened,
        // the user logs in through LoginActivity and returns; true differs from false, so the
        // state is stored and the page reloads with the account value. A repeat resume with true
        // returns early.
        lifecycleScope.launch {
            delay(300)

            val isLoggedIn = viewModel.dataStoreManager.isLoggedIn()

            // Eyniyyətlə yoxlanır
            if (isLoggedIn == lastLoginState) return@launch

            // Burada yalnız dəyişiklik olduqda işləyir.
            lastLoginState = isLoggedIn

            // The view can be destroyed during the delay, so the reload is skipped without a
            // binding.
            if (binding == null) return@launch

            // When logged out, the reload passes null and the URL is built without a user value.
            val data = if (isLoggedIn) viewModel.dataStoreManager.userData() else null
            reloadWatchers(data?.encryptedWatchersAccountNumber)
        }
    }

    private fun reloadWatchers(userId: String? = null) {
        // Captures the current binding before the suspend call, so the URL is loaded into the
        // WebView that existed when the reload was requested.
        val currentBinding = binding ?: return
        lifecycleScope.launch {
            val watchersUrl =
                viewModel.generateWatchersUrl(args.roomId ?: "general", userIdEncrypted = userId)
            println("\uD83D\uDD04 Reloading Watchers URL: $watchersUrl")
            currentBinding.watchersWebView.loadUrl(watchersUrl)
        }
    }

    /**
     * Puts the room id into the roomId query parameter of a fixed share URL.
     */
    fun generateShareLink(roomId: String): String {
        return "https://betting.example/watchers?roomId=$roomId"
    }

    /**
     * The WebView is stopped and destroyed before super runs, while the binding still refers to
     * it.
     */
    override fun onDestroyView() {
        binding?.watchersWebView?.apply {
            stopLoading()
            destroy()
        }
        super.onDestroyView()
    }

    /**
     * Holds the chooser callback between onShowFileChooser and the activity result.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts, which
     * the result API requires.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val results = if (result.resultCode == Activity.RESULT_OK) {
            // A single data URI takes precedence; otherwise each clip item gives one URI, so three
            // picked images give an array of three. A cancelled or empty result yields null.
            result.data?.let { data ->
                when {
                    // Tek dosya
                    data.data != null -> arrayOf(data.data!!)

                    // Çoklu dosya seçilir
                    data.clipData != null -> {
                        val clipData = data.clipData!!
                        Array(clipData.itemCount) { clipData.getItemAt(it).uri }
                    }

                    else -> null
                }
            }
        } else {
            null
        }

        // Each callback is answered once and then cleared, so a later chooser starts without a
        // pending one.
        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    companion object {
        const val ROOM_ID = "general"
        const val REQUEST_KEY = "watchers_request"
        const val ACTION_KEY = "action"
        const val BARCODE_KEY = "barcode"
    }
}
