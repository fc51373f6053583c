/*
 * When invoked, returns the NavController's back stack entry for navGraphId; the lookup throws if
 * no entry with that id is currently on the back stack.
 */
package com.zensazo.etopaz.presentation.main.sports

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class SportsNavGraphEntry9(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : () -> androidx.navigation.NavBackStackEntry {
    override fun invoke(): androidx.navigation.NavBackStackEntry {
        val navController = fragment.findNavController()
        return navController.getBackStackEntry(navGraphId)
    }
}
