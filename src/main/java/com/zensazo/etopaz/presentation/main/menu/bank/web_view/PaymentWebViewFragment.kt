/*
 * Shows a bank payment page in a WebView and returns the payment result to the screen that opened
 * it. The DepositWithdrawViewModel is shared across the bank navigation graph. initViews sets the
 * dark mode and page settings and installs a client that watches each navigation, then POSTs or
 * GETs the URL from the navigation arguments. A redirect that carries a provider query parameter
 * triggers a status check in the ViewModel. observeValues passes that result to the previous back
 * stack entry and closes the screen, and onDestroy tears the WebView down.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.web_view

import com.zensazo.etopaz.common.base.BaseFragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.zensazo.etopaz.R
import com.zensazo.etopaz.databinding.FragmentPaymentWebViewBinding
import com.zensazo.etopaz.presentation.main.menu.bank.deposit_withdraw.DepositWithdrawViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class PaymentWebViewFragment :
    Hilt_PaymentWebViewFragment<FragmentPaymentWebViewBinding>() {
    private val args: PaymentWebViewFragmentArgs by navArgs()
    /**
     * Scoped to bank_nav_graph, so checkDepositStatus and withDrawTransactionId are the same
     * instance other destinations in that graph use.
     */
    private val viewmodel: DepositWithdrawViewModel by hiltNavGraphViewModels(R.id.bank_nav_graph)

    @SuppressLint("SetJavaScriptEnabled")
    override fun FragmentPaymentWebViewBinding.initViews() {
        // This plain client is replaced by the custom client assigned further down, before any URL
        // is loaded.
        webView.webViewClient = WebViewClient()

        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            // Masking keeps only the night bits; if resources is null the when matches no branch
            // and force dark is left at its default.
            when (webView.resources?.configuration?.uiMode?.and(
                Configuration.UI_MODE_NIGHT_MASK
            )) {
                Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                    WebSettingsCompat.setForceDark(
                        webView.settings, WebSettingsCompat.FORCE_DARK_OFF
                    )
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    WebSettingsCompat.setForceDark(
                        webView.settings, WebSettingsCompat.FORCE_DARK_ON
                    )
                }
            }
        }
        // JavaScript, DOM storage and multiple windows are on, wide viewport plus overview mode
        // fits the page to the screen width, and pinch zoom works without on-screen buttons.
        webView.settings?.let { it ->
            it.loadWithOverviewMode = true
            it.useWideViewPort = true
            it.javaScriptEnabled = true
            it.domStorageEnabled = true
            it.allowFileAccess = true
            it.javaScriptCanOpenWindowsAutomatically = true
            it.setSupportMultipleWindows(true)
            it.builtInZoomControls = true
            it.displayZoomControls = false

            it.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }

        // 0.95 * 100 = 95.0, truncated to 95, so pages start at 95 percent, the same factor the
        // script applies to the body after each load.
        webView.setInitialScale((0.95 * 100).toInt())
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                val js =
                    """document.body.style.zoom = "0.95";
document.body.style.transform = "scale(0.95)";
document.body.style.transformOrigin = "0 0";"""
                view.evaluateJavascript(js,null)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // If request is null, the safe call yields null and toString gives "null", which
                // has no query parameters, so the method falls through to false.
                val url = request?.url.toString()
                Log.d("sabo", "$url")

                val uri = Uri.parse(url)
                // For example, a redirect with provider=x and order_id=42 takes the order branch
                // with "42", and one with only provider takes the withdrawal branch.
                val provider = uri.getQueryParameter("provider")
                val orderId = uri.getQueryParameter("order_id")

                // Leave the 3-D Secure page once it redirects to the home page
                if (args.url.contains("https://mpi.3dsecure.az/cgi-bin/cgi_link"))
                    if (url == "https://payments.example/home") {
                        findNavController().popBackStack()
                        return true
                    }

                // Payment callback: check the status of the returned order
                if (!orderId.isNullOrEmpty() && !provider.isNullOrEmpty()) {
                    viewmodel.checkDepositCibPayStatus(orderId)
                    return true
                }

                // Callback without an order id: check the pending withdrawal instead
                if (!provider.isNullOrEmpty()) {
                    viewmodel.checkDepositCibPayStatus(viewmodel.withDrawTransactionId!!)
                    return true
                }
                // False lets the WebView load the URL itself.
                return false
            }
        }

        // The bytes are sent only in the POST branch; Kotlin's toByteArray encodes as UTF-8.
        val postData: ByteArray = args.postData.toByteArray()
        if (args.isWithDrawAzeriCard) {
            webView.postUrl(args.url, postData)
        } else {
            webView.loadUrl(args.url)
        }
    }

    override fun FragmentPaymentWebViewBinding.observeValues() {
        // Bound to viewLifecycleOwner, and the isAdded check skips navigation when the fragment is
        // detached. The result goes into the previous entry's savedStateHandle under
        // KEY_PAYMENT_RESPONSE so that screen can read it after the pop.
        viewmodel.checkDepositStatus.observe(viewLifecycleOwner) {
            if (isAdded) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "KEY_PAYMENT_RESPONSE",
                    it
                )
                findNavController().popBackStack()
            }
        }
    }

    override fun onDestroy() {
        // Kept in try/finally so super.onDestroy runs even if reaching the binding or the WebView
        // throws.
        try {
            destroyWebView()
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }

    fun destroyWebView() = binding.webView.run {
        setLayerType(View.LAYER_TYPE_NONE, null)
        // Loading is stopped before destroy so no pending load continues on a destroyed view.
        stopLoading()
        destroy()
    }

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentWebViewBinding
        get() = FragmentPaymentWebViewBinding::inflate

    /**
     * No extra binding work; all setup happens in initViews.
     */
    override val onBind: FragmentPaymentWebViewBinding.() -> Unit
        get() = {}

}
