/*
 * Returns, on each call, the back stack entry of one navigation graph from the fragment's
 * NavController.
 */
package com.zensazo.etopaz.presentation.register.otp

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import kotlin.jvm.functions.Function0

class CredentialOtpBackStackEntry(private val fragment: Fragment, private val navGraphId:Int) : Function0<NavBackStackEntry> {
    /**
     * Throws IllegalArgumentException when that graph is not on the back stack.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
