/*
 * Returns the back-stack entry of the given navigation graph from the fragment's nav controller;
 * the lookup throws if that graph is not on the back stack.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntry(
    private val fragment: Fragment,
    @IdRes private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navGraphId)
}
