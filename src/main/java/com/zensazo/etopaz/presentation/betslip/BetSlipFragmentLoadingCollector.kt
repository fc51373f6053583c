/*
 * Mirrors a loading flag onto the fragment's back-press callback, enabling it exactly while the
 * flag is true.
 */
package com.zensazo.etopaz.presentation.betslip

import kotlinx.coroutines.flow.FlowCollector

internal class BetSlipFragmentLoadingCollector(private val fragment: BetSlipFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.backPressCallback?.isEnabled = value
    }
}
