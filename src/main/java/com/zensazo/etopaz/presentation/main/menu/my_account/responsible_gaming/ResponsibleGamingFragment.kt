/*
 * Fragment that shows a web page in a WebView: it follows the device night mode for forced dark
 * rendering where the WebView supports it, turns on JavaScript, storage and multiple windows, then
 * loads a fixed address. When the fragment is destroyed, the WebView is stopped and destroyed, and
 * super.onDestroy runs even if that teardown throws.
 */
package com.zensazo.etopaz.presentation.main.menu.my_account.responsible_gaming

import com.zensazo.etopaz.common.base.BaseFragment

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.zensazo.etopaz.databinding.FragmentResponsibleGamingBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ResponsibleGamingFragment :
    Hilt_ResponsibleGamingFragment<FragmentResponsibleGamingBinding>() {

    companion object {}

    override val onInflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentResponsibleGamingBinding
        get() = { layoutInflater, viewGroup, b ->
            FragmentResponsibleGamingBinding.inflate(layoutInflater, viewGroup, b)
        }
    override val onBind: (FragmentResponsibleGamingBinding) -> Unit
        get() = {

        }

    override fun FragmentResponsibleGamingBinding.initViews() {

        binding.webView.apply {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                val mode = resources.configuration.uiMode
                // Only the night bits of uiMode count: night yes gives FORCE_DARK_ON, night no or
                // undefined gives FORCE_DARK_OFF, and any other value gives null, so setForceDark
                // is skipped and the setting stays as it was.
                val forceDarkStrategy = when (mode.and(Configuration.UI_MODE_NIGHT_MASK)) {
                    Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> WebSettingsCompat.FORCE_DARK_OFF
                    Configuration.UI_MODE_NIGHT_YES -> WebSettingsCompat.FORCE_DARK_ON
                    else -> null
                }
                forceDarkStrategy?.let {
                    WebSettingsCompat.setForceDark(settings, it)
                }
            }
            // These settings are applied before loadUrl, so the first page load already uses them.
            settings.apply {
                javaScriptEnabled = true
                databaseEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
                setJavaScriptCanOpenWindowsAutomatically(true);
                setSupportMultipleWindows(true)
            }
            val responsible_gaming_url = "https://portal.example/profile/settings/selfExclusion"
            loadUrl(responsible_gaming_url)

        }
    }

    override fun onDestroy() {
        try {
            destroyWebView()
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }

    private fun destroyWebView() {
        binding.webView.apply {
            setLayerType(View.LAYER_TYPE_NONE, null)
            stopLoading()
            destroy()
        }
    }
}
