/*
 * Builds a Hilt view-model factory tied to a navigation back stack entry, with the host activity
 * as Hilt's context.
 */
package com.zensazo.etopaz.presentation.register.register_step_1

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

public class RegisterFragmentStep1NavGraphViewModelFactory(
  private val fragment: Fragment,
  private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory {
    // This throws if the fragment is not attached, so call it only while attached.
    val activity: FragmentActivity = fragment.requireActivity()
    val backStackEntry: NavBackStackEntry = backStackEntryDelegate.value
    // The entry's default factory is the fallback for view models that Hilt does not provide.
    return HiltViewModelFactory(activity, backStackEntry.defaultViewModelProviderFactory)
  }
}
