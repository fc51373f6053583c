/*
 * Writes each emitted bet slip list into the live view model's state as a map keyed by event id.
 */
package com.zensazo.etopaz.presentation.main.live

import com.zensazo.etopaz.data.local.entity.BetSlipItem
import kotlinx.coroutines.flow.FlowCollector

class BetSlipStateCollector(private val viewModel: LiveViewModel) : FlowCollector<List<BetSlipItem>> {
    override suspend fun emit(value: List<BetSlipItem>) {
        viewModel.updateState { state ->
            val betSlip = value.associateBy { it.eventId }
            state.copy(betSlip = betSlip)
        }
    }
}
