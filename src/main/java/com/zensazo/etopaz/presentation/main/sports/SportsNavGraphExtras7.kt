/*
 * Supplies the default ViewModel creation extras of the back stack entry held by the Lazy,
 * resolving that entry when first read.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class SportsNavGraphExtras7(
    private val backStackEntryDelegate: Lazy<androidx.navigation.NavBackStackEntry>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val backStackEntry = backStackEntryDelegate.value
        return backStackEntry.defaultViewModelCreationExtras
    }
}
