/*
 * Extension helpers on Context and FragmentActivity cover four jobs: resolving theme attributes,
 * testing for an active network, copying plain text to the clipboard, and biometric
 * authentication. The availability check and the prompt both accept strong or weak biometrics. A
 * caller can therefore run the check first and show the prompt from its callback. The prompt
 * reports back only through onSuccess.
 */
package com.zensazo.etopaz.common.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zensazo.etopaz.R

/**
 * With resolveRefs true, data holds the final color value; a null theme or unresolved attribute
 * leaves the fresh TypedValue's data at 0.
 */
fun Context.getThemedColor(@AttrRes res: Int): Int {
    val value = TypedValue()
    theme?.resolveAttribute(res, value, true)
    return value.data
}

/**
 * Returns a resource id rather than a drawable, and 0 when the attribute cannot be resolved.
 */
fun Context.getThemedDrawable(@AttrRes res: Int): Int {
    val value = TypedValue()
    theme?.resolveAttribute(res, value, true)
    return value.resourceId
}

fun Context.isInternetAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network, or no capabilities for it, counts as offline.
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

    // Only the transport type is checked, and any transport other than these three yields false.
    return capabilities.run {
        when {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}


fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val myClip = ClipData.newPlainText("label", text)
    clipboard.setPrimaryClip(myClip)
}

inline fun Context.checkBiometricAuthenticationAvailability(
    crossinline onBiometricAuthenticationAvailable: () -> Unit
): Boolean {
    val biometricManager = BiometricManager.from(this)
    // The callback runs synchronously and only on BIOMETRIC_SUCCESS; any other status returns
    // false without calling it.
    val available = when (biometricManager.canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK)) {
        BiometricManager.BIOMETRIC_SUCCESS -> {
            onBiometricAuthenticationAvailable()
            true
        }

        else -> {
            false
        }
    }

    return available
}

inline fun FragmentActivity.showBiometricPrompt(
    crossinline onSuccess: () -> Unit
) {
    val authPrompt = BiometricPrompt.PromptInfo.Builder()
        .setTitle(getString(R.string.title_biometric_prompt))
        .setSubtitle(getString(R.string.text_biometric_prompt))
        .setAllowedAuthenticators(BIOMETRIC_STRONG or BIOMETRIC_WEAK)
        .setNegativeButtonText(getString(R.string.action_cancel))
        .build()

    // The main executor delivers callbacks on the UI thread, so onSuccess may touch views.
    val executor = ContextCompat.getMainExecutor(this)

    val authCallback = object : BiometricPrompt.AuthenticationCallback() {
        // Errors and failed attempts fall through to the base class, so onSuccess runs only after
        // a successful authentication.
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            onSuccess()
        }
    }

    BiometricPrompt(this, executor, authCallback)
        .authenticate(authPrompt)
}
