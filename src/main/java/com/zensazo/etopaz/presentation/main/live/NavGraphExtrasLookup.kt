/*
 * Supplies ViewModel creation extras from a lazily resolved back stack entry, which is resolved on
 * first invocation only.
 */
package com.zensazo.etopaz.presentation.main.live

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphExtrasLookup(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
