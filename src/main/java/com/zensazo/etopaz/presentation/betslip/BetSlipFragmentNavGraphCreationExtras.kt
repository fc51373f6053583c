/*
 * Supplies default view model creation extras from a lazily resolved back stack entry, resolving
 * it on first invoke.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

internal class BetSlipFragmentNavGraphCreationExtras(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
