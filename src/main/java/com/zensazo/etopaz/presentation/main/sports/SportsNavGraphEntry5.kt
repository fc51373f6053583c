/*
 * When invoked, looks up the back stack entry for navGraphId through the fragment's NavController;
 * getBackStackEntry throws if that graph is not on the back stack.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class SportsNavGraphEntry5(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : () -> androidx.navigation.NavBackStackEntry {
    override fun invoke(): androidx.navigation.NavBackStackEntry {
        val navController = fragment.findNavController()
        return navController.getBackStackEntry(navGraphId)
    }
}
