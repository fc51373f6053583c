/*
 * Supplies creation extras from a navigation back stack entry. The lazy entry is read when this is
 * invoked, not when it is constructed.
 */
package com.zensazo.etopaz.presentation.betslip

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.jvm.functions.Function0

private class HiltNavGraphExtrasProducer(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
