package com.zensazo.etopaz.presentation.main.home

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

// Creation extras of the navigation graph's back stack entry.
@PublishedApi
internal class NavGraphCreationExtrasLambda constructor(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {
  /**
   * It shares the lazy entry with the store, so extras and store come from one entry.
   */
  override fun invoke(): CreationExtras = backStackEntry.value.defaultViewModelCreationExtras
}
