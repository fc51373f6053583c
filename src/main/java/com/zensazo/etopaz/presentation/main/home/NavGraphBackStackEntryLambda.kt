package com.zensazo.etopaz.presentation.main.home

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

// Looks up the back stack entry of the navigation graph that scopes the view model.
@PublishedApi
internal class NavGraphBackStackEntryLambda constructor(
    private val fragment: Fragment,
    @IdRes private val navGraphId: Int
) : Function0<NavBackStackEntry> {
  override fun invoke(): NavBackStackEntry {
    val controller = fragment.findNavController()
    // getBackStackEntry throws IllegalArgumentException when the graph is not on the back stack.
    return controller.getBackStackEntry(navGraphId)
  }
}
