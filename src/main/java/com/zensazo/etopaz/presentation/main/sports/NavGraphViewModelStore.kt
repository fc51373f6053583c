/*
 * Returns the view model store of a lazily resolved back stack entry, so view models share that
 * entry's lifetime.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStore(private val backStackEntryLazy: Lazy<NavBackStackEntry>)
    : Function0<ViewModelStore> {
    public override operator fun invoke(): ViewModelStore {
        // The Lazy entry resolves here on the first invoke.
        val backStackEntry by backStackEntryLazy
        return backStackEntry.viewModelStore
    }
}
