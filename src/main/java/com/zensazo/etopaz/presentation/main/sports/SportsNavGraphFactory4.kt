/*
 * On each invoke, creates a HiltViewModelFactory from the fragment's activity and the back stack
 * entry's default factory. The Lazy entry is resolved then, and requireActivity throws when no
 * activity is attached.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.fragment.app.Fragment
import kotlin.Lazy

class SportsNavGraphFactory4(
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
