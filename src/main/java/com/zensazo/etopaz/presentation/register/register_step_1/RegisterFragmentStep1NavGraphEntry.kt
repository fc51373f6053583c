/*
 * Looks up a navigation graph's back stack entry through the fragment's nav controller.
 */
package com.zensazo.etopaz.presentation.register.register_step_1

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

public class RegisterFragmentStep1NavGraphEntry(
  private val fragment: Fragment,
  private val navGraphId: Int,
) : Function0<NavBackStackEntry> {
  /**
   * This throws if the fragment has no nav controller or the graph id is not on the back stack.
   */
  public override operator fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
