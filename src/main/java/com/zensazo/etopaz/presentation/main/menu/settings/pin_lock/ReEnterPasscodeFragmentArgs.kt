/*
 * Carries the passcode handed to the re-enter screen. It rebuilds that passcode from a Bundle and
 * rejects a Bundle that lacks the key.
 */
package com.zensazo.etopaz.presentation.main.menu.settings.pin_lock

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReEnterPasscodeFragmentArgs(
        val passcode: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReEnterPasscodeFragmentArgs {
            bundle.setClassLoader(ReEnterPasscodeFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("passcode")) {
                throw IllegalArgumentException("Required argument \"passcode\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null passes the check above and fails here, so the
            // two errors stay distinct.
            return ReEnterPasscodeFragmentArgs(bundle.getString("passcode") ?: throw IllegalArgumentException("Argument \"passcode\" is marked as non-null but was passed a null value."))
        }
    }
}
