/*
 * Builds a HiltViewModelFactory from the fragment's activity and the default factory of a lazily
 * resolved back stack entry.
 */
package com.zensazo.etopaz.presentation.register.otp

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class CredentialOtpViewModelFactory(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>
) :
    Function0<ViewModelProvider.Factory?> {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so call this
     * only after attachment.
     */
    override fun invoke(): ViewModelProvider.Factory = HiltViewModelFactory(
        fragment.requireActivity(), backStackEntry.value.defaultViewModelProviderFactory
    )
}
