/*
 * Passes each emitted bet slip list, unchanged, into the live view model's _betSlipUpdateFlow.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.coroutines.flow.FlowCollector

class BetSlipUpdateCollector(private val viewModel: LiveViewModel) : FlowCollector<List<BetSlipItem>> {
    override suspend fun emit(value: List<BetSlipItem>) {
        viewModel._betSlipUpdateFlow.emit(value)
    }
}
