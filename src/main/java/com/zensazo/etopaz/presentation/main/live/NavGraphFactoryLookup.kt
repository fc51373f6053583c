/*
 * Builds a Hilt ViewModel factory for a navigation back stack entry, wrapping that entry's default
 * factory with the fragment's activity.
 */
package com.zensazo.etopaz.presentation.main.live

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphFactoryLookup(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws when the fragment is not attached, so invoke only while attached.
        val activity = fragment.requireActivity()
        return HiltViewModelFactory(
            activity,
            backStackEntryDelegate.value.defaultViewModelProviderFactory
        )
    }
}
