/*
 * Returns the view-model store of a lazily resolved back-stack entry, scoping view models to that
 * entry's lifetime.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
