/*
 * Hands each register state's email to the downstream collector and suspends until that collector
 * has taken the value.
 */
package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.FlowCollector

class EmailFlowCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<RegisterViewModel.RegisterState> {
    override suspend fun emit(value: RegisterViewModel.RegisterState) {
        downstream.emit(value.email)
    }
}
