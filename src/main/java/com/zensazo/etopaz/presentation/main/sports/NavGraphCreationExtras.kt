/*
 * Returns the default view model creation extras of a lazily resolved navigation back stack entry.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtras(
    private val backStackEntryLazy: Lazy<NavBackStackEntry>,
):
    Function0<CreationExtras> {
    public override operator fun invoke(): CreationExtras {
        // Delegating to the Lazy resolves the entry on first use and reuses it afterwards.
        val backStackEntry by backStackEntryLazy
        return backStackEntry.defaultViewModelCreationExtras
    }
}
