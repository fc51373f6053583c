/*
 * Relays the surname of every register state to the downstream collector as it arrives, emitting
 * repeated values as they come.
 */
package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.FlowCollector

class SurnameFlowCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<RegisterViewModel.RegisterState> {
    override suspend fun emit(value: RegisterViewModel.RegisterState) {
        downstream.emit(value.surname)
    }
}
