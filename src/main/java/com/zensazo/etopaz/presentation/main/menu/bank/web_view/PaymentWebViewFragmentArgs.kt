/*
 * Holds the three navigation arguments of the payment WebView screen and rebuilds them from a
 * Bundle. fromBundle requires every key to be present and both strings to be non-null, and
 * otherwise throws IllegalArgumentException. It then builds the data class in constructor order.
 */
package com.zensazo.etopaz.presentation.main.menu.bank.web_view

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentWebViewFragmentArgs(
    val url: String, val postData: String,
    val isWithDrawAzeriCard: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentWebViewFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(PaymentWebViewFragmentArgs::class.java.classLoader)
            val __url: String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                // A key present with a null value is rejected just like a missing key, so url is
                // never null afterwards.
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __postData: String?
            if (bundle.containsKey("postData")) {
                __postData = bundle.getString("postData")
                if (__postData == null) {
                    throw IllegalArgumentException("Argument \"postData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postData\" is missing and does not have an android:defaultValue")
            }
            val __isWithDrawAzeriCard: Boolean?
            if (bundle.containsKey("isWithDrawAzeriCard")) {
                // getBoolean returns a primitive, so unlike the strings this argument needs no
                // null check once the key exists.
                __isWithDrawAzeriCard = bundle.getBoolean("isWithDrawAzeriCard")
            } else {
                throw IllegalArgumentException("Required argument \"isWithDrawAzeriCard\" is missing and does not have an android:defaultValue")
            }
            return PaymentWebViewFragmentArgs(__url, __postData, __isWithDrawAzeriCard)
        }
    }
}
