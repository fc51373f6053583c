/*
 * Builds a Hilt ViewModel factory from the fragment's activity and the default factory of a lazily
 * resolved back stack entry. Both are read on invoke, and requireActivity throws if the fragment
 * is detached.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.fragment.app.Fragment
import kotlin.Lazy

class SportsNavGraphFactory12(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<androidx.navigation.NavBackStackEntry>,
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        val activity = fragment.requireActivity()

        return androidx.hilt.navigation.HiltViewModelFactory(
            activity,
            backStackEntryDelegate.value.defaultViewModelProviderFactory
        )
    }
}
