/*
 * Returns the view model store of a lazily resolved back stack entry, so view models live as long
 * as that entry.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

internal class BetSlipFragmentNavGraphStore(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return backStackEntryDelegate.value.viewModelStore
    }
}
