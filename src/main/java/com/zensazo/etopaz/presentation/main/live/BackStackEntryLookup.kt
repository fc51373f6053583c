/*
 * Finds, each time it is invoked, the back stack entry of the given navigation graph through the
 * fragment's NavController.
 */
package com.zensazo.etopaz.presentation.main.live

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class BackStackEntryLookup(
    private val fragment: Fragment,
    @IdRes private val navGraphId: Int
) : () -> NavBackStackEntry {

    override fun invoke(): NavBackStackEntry {
        val navController = fragment.findNavController()
        // Throws if that graph is not on the back stack.
        return navController.getBackStackEntry(navGraphId)
    }
}
