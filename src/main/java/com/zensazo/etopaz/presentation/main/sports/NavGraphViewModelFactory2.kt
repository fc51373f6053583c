/*
 * Produces a Hilt view model factory that wraps a lazily resolved back stack entry's default
 * factory, so injected view models are created in that entry's scope.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelFactory2(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>
) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // This throws when the fragment has no activity, and it forces the Lazy entry to resolve.
        return HiltViewModelFactory(
            fragment.requireActivity(), backStackEntry.value.defaultViewModelProviderFactory
        )
    }
}
