/*
 * Passes click strings from a web page's JavaScript to the Kotlin callback given at construction.
 */
package com.zensazo.etopaz.presentation.betslip

import android.webkit.JavascriptInterface

class PopularAccumulatorsInterface(val onBetClick: (String) -> Unit) {

    @JavascriptInterface
    fun onItemClicked(clickData: String) {
        println("📤 Raw click data received: $clickData")
        // Errors from the callback are printed and then dropped, so they never propagate back into
        // the JavaScript bridge call.
        try {
            onBetClick(clickData)
        } catch (e: Exception) {
            println("❌ onBetClick lambda error: ${e.message}")
            e.printStackTrace()
        }
    }
}
