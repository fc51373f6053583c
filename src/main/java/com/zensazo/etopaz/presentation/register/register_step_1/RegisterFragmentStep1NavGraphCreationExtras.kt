/*
 * Supplies view-model creation extras taken from a navigation back stack entry.
 */
package com.zensazo.etopaz.presentation.register.register_step_1

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

public class RegisterFragmentStep1NavGraphCreationExtras(
  private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : Function0<CreationExtras> {
  /**
   * The entry is resolved on the first read of the Lazy and reused on every later call.
   */
  public override operator fun invoke(): CreationExtras = backStackEntryDelegate.value.defaultViewModelCreationExtras
}
