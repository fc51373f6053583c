/*
 * Builds the factory for a view model scoped to a navigation graph by wrapping the graph back
 * stack entry's default factory in a Hilt factory tied to the fragment's activity.
 */
package com.zensazo.etopaz.presentation.main.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

// Hilt factory wrapping the navigation graph entry's default factory.
@PublishedApi
internal class NavGraphViewModelFactoryLambda constructor(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
  /**
   * Call only while the fragment is attached, because requireActivity throws otherwise; reading
   * backStackEntry.value resolves the lazy entry on first use.
   */
  override fun invoke(): ViewModelProvider.Factory {
    val activity: FragmentActivity = fragment.requireActivity()
    val localBackStackEntry = backStackEntry.value
    val factory = localBackStackEntry.defaultViewModelProviderFactory
    return HiltViewModelFactory(
        activity,
        factory
    )
  }
}
