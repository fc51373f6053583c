/*
 * Returns the view-model store of a lazily resolved back stack entry, so view models live as long
 * as that entry.
 */
package com.zensazo.etopaz.presentation.register.register_step_1

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

public class RegisterFragmentStep1NavGraphViewModelStore(
  private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : Function0<ViewModelStore> {
  public override operator fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
