/*
 * Builds a Hilt view model factory tied to a navigation graph's back stack entry, so view models
 * are scoped to that graph rather than the fragment.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

internal class BetSlipFragmentNavGraphFactory(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        val activityNavHost = fragment.requireActivity()
        val backStackEntry = backStackEntryDelegate.value
        val defaultFactory = backStackEntry.defaultViewModelProviderFactory

        // The entry's default factory handles view models that Hilt does not create.
        return HiltViewModelFactory(activityNavHost, defaultFactory)
    }
}
