/*
 * Returns the back stack entry for a navigation graph id through the fragment's NavController,
 * packaged as a no-argument function for lazy use.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

 class NavGraphBackStackEntry(
    private val fragment: Fragment,
    @param:IdRes private val navGraphId: Int,
):
    Function0<NavBackStackEntry> {
    /**
     * getBackStackEntry throws if that graph is not currently on the back stack.
     */
    public override operator fun invoke(): NavBackStackEntry =
        fragment.findNavController().getBackStackEntry(navGraphId)
}
