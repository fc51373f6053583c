/*
 * Shows a web page in an embedded WebView whose forced-dark rendering follows the system night
 * mode. onInflate hands the binding factory to the base activity, initViews configures and loads
 * the WebView, and setListeners wires the toolbar back button. The system back key first steps
 * back through the page history and only then falls through to the default handling. onDestroy
 * tears down the WebView, and finish adds an exit transition.
 */
package com.zensazo.etopaz.presentation.main.menu.news

import com.zensazo.etopaz.common.base.BaseActivity

import android.content.res.Configuration
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebViewClient
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.zensazo.etopaz.R
import com.zensazo.etopaz.databinding.ActivityNewsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class NewsActivity : Hilt_NewsActivity<ActivityNewsBinding>() {

    override val onInflate: (LayoutInflater) -> ActivityNewsBinding
        get() = ActivityNewsBinding::inflate

    override val onBind: (ActivityNewsBinding) -> Unit
        get() = { _ -> }

    override fun ActivityNewsBinding.initViews() {

        binding.webView.apply {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // URLs to another app.
            webViewClient = WebViewClient()

            // Forced dark is set only where the WebView implementation supports it; otherwise the
            // page keeps its own colours.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                // Masking uiMode keeps only the night bits; an undefined value is treated like
                // day, so it gets FORCE_DARK_OFF.
                when (this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                        WebSettingsCompat.setForceDark(this.settings, WebSettingsCompat.FORCE_DARK_OFF)
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        WebSettingsCompat.setForceDark(this.settings, WebSettingsCompat.FORCE_DARK_ON)
                    }
                }
            }

            settings.run {
                javaScriptEnabled = true
                databaseEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
            }

            // Load the news page
            loadUrl("https://blog.news-portal.example/kateqoriya/x%C9%99b%C9%99rl%C9%99r/")
        }
    }

    /**
     * Any exception from tearing down the WebView is printed and swallowed, and finally ensures
     * super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            destroyWebView()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }

    private fun destroyWebView() {
        binding.webView.apply {
            setLayerType(View.LAYER_TYPE_NONE, null)
            // Loading is stopped before destroy(), because the WebView must not be used once
            // destroyed.
            stopLoading()
            destroy()
        }
    }

    override fun ActivityNewsBinding.setListeners() {
        binding.imageViewBack.setOnClickListener {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        binding.apply {
            // Back goes to the previous page while history exists; on the first page the default
            // key handling takes over.
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack()
                return true
            }
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun finish() {
        // Every path that calls finish, including the toolbar back button, gets the
        // fade-in/slide-right transition.
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.to_right)
    }

    companion object
}
