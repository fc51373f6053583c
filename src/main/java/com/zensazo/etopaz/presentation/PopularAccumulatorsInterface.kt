package com.zensazo.etopaz.presentation

import android.webkit.JavascriptInterface

class PopularAccumulatorsInterface (
    private val onBetClick: (String) -> Unit
) {
    /**
     * Called from page JavaScript, not on the main thread; exceptions from the handler are caught
     * here.
     */
    @JavascriptInterface
    fun onItemClicked(clickData: String) {
        // Log the raw data string received from JavaScript
        println("📤 Raw click data received: $clickData")

        // Try to call the lambda and log if there's an error
        try {
            onBetClick(clickData)  // Pass the data to the handler function
        } catch (e: Exception) {
            println("❌ onBetClick lambda error: ${e.message}")
            e.printStackTrace()
        }
    }
}
