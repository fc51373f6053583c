/*
 * Gives view-model creation extras from a lazily resolved back-stack entry, so the entry is looked
 * up only when extras are first needed.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = backStackEntryDelegate.value.defaultViewModelCreationExtras
}
