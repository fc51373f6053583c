/*
 * Produces a HiltViewModelFactory combining the fragment's activity with the default ViewModel
 * factory of a back stack entry. The entry comes from a Lazy resolved at invoke time, and
 * requireActivity throws if the fragment has no activity.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class SportsNavGraphFactory8(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val activity = fragment.requireActivity()

        return HiltViewModelFactory(
            activity,
            backStackEntryDelegate.value.defaultViewModelProviderFactory
        )
    }
}
