package com.zensazo.etopaz.presentation.main.home

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

// Store of the navigation graph's back stack entry.
@PublishedApi
internal class NavGraphViewModelStoreLambda constructor(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelStore> {
  /**
   * Reading the lazy entry here delays the back stack lookup until the store is requested.
   */
  override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
