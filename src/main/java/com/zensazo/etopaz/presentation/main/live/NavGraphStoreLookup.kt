/*
 * Returns the ViewModelStore of a lazily resolved back stack entry, so ViewModels share that
 * navigation graph's lifetime.
 */
package com.zensazo.etopaz.presentation.main.live

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphStoreLookup(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return backStackEntryDelegate.value.viewModelStore
    }
}
