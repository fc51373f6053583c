/*
 * Supplies the ViewModelStore owned by the back stack entry behind the Lazy, so stored ViewModels
 * are scoped to that entry.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class SportsNavGraphStore6(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val backStackEntry = backStackEntryDelegate.value
        return backStackEntry.viewModelStore
    }
}
