/*
 * Looks up the back stack entry of the given graph id through the fragment's NavController,
 * throwing IllegalArgumentException if absent.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

internal class BetSlipFragmentNavGraphEntryAlt(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
