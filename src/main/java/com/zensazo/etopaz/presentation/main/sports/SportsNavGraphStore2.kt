/*
 * Returns the ViewModelStore of a lazily resolved back stack entry, so ViewModels stored there
 * share that entry's lifetime.
 */
package com.zensazo.etopaz.presentation.main.sports

import kotlin.Lazy

class SportsNavGraphStore2(
    private val backStackEntryDelegate: Lazy<androidx.navigation.NavBackStackEntry>,
) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        val backStackEntry = backStackEntryDelegate.value
        return backStackEntry.viewModelStore
    }
}
