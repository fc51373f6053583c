// Stand-in for the WebView APK's glue of androidx.webkit, which Robolectric's host doesn't have:
// on Android 13 and later androidx.webkit reports ALGORITHMIC_DARKENING as supported by the system,
// then sets it through the WebView APK, which the host lacks. This answers androidx.webkit as such
// an APK does for that one feature, keeping each settings' flag; install() makes the host's WebView
// hand androidx.webkit the class loader that holds it.
package org.chromium.support_lib_glue

import android.webkit.WebSettings
import android.webkit.WebViewFactoryProvider
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.WeakHashMap
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers

object SupportLibReflectionUtil {

    private val darkeningAllowed = WeakHashMap<WebSettings, Boolean>()

    /** What androidx.webkit asks the WebView APK for: its features and its settings converter. */
    @JvmStatic
    fun createWebViewProviderFactory() = InvocationHandler { _, method, _ ->
        when (method.name) {
            "getSupportedFeatures" -> arrayOf("ALGORITHMIC_DARKENING")
            "getWebkitToCompatConverter" -> InvocationHandler { _, m, args ->
                if (m.name == "convertSettings") settings(args[0] as WebSettings) else null
            }
            else -> null
        }
    }

    private fun settings(settings: WebSettings) = InvocationHandler { _, method, args ->
        when (method.name) {
            "setAlgorithmicDarkeningAllowed" -> { darkeningAllowed[settings] = args[0] as Boolean; null }
            "isAlgorithmicDarkeningAllowed" -> darkeningAllowed[settings] ?: true
            else -> null
        }
    }

    /** Points the host's WebView factory at this class's loader, where androidx.webkit looks for the glue. */
    fun install() {
        val host = ReflectionHelpers.callStaticMethod<WebViewFactoryProvider>(ShadowWebView::class.java, "getFactory")
        ReflectionHelpers.setStaticField(ShadowWebView::class.java, "webViewFactoryProvider",
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebViewFactoryProvider::class.java)) { _, method, args ->
                if (method.name == "getWebViewClassLoader") javaClass.classLoader else method.invoke(host, *args.orEmpty())
            })
    }
}
