/*
 * Returns the default ViewModel creation extras of a lazily resolved back stack entry; reading
 * value performs the entry lookup on first use.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class SportsNavGraphExtras3(
    private val backStackEntryDelegate: Lazy<androidx.navigation.NavBackStackEntry>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val backStackEntry = backStackEntryDelegate.value
        return backStackEntry.defaultViewModelCreationExtras
    }
}
