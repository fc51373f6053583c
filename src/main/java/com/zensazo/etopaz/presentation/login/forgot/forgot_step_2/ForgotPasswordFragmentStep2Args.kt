/*
 * Rebuilds the two string arguments for the second forgot-password step from a navigation bundle,
 * failing fast when either is absent or null.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgotPasswordFragmentStep2Args(
    val handlerData: String,
    val numberOrEmail: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordFragmentStep2Args {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = ForgotPasswordFragmentStep2Args::class.java.classLoader
            val __handlerData : String?
            if (bundle.containsKey("handlerData")) {
                __handlerData = bundle.getString("handlerData")
                // A key that is present but holds null is rejected separately from a missing key,
                // so each case throws IllegalArgumentException with its own message.
                if (__handlerData == null) {
                    throw IllegalArgumentException("Argument \"handlerData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"handlerData\" is missing and does not have an android:defaultValue")
            }
            // handlerData is validated first, so a bundle lacking both keys reports only
            // handlerData.
            val __numberOrEmail : String?
            if (bundle.containsKey("numberOrEmail")) {
                __numberOrEmail = bundle.getString("numberOrEmail")
                if (__numberOrEmail == null) {
                    throw IllegalArgumentException("Argument \"numberOrEmail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"numberOrEmail\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, because every other branch above throws.
            return ForgotPasswordFragmentStep2Args(__handlerData, __numberOrEmail)
        }
    }
}
