/*
 * Passes the confirm-password field of each register state to the downstream collector, emitting
 * null and unchanged values as they arrive.
 */
package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.FlowCollector

class ConfirmPasswordFlowCollector(private val downstream: FlowCollector<String?>) :
    FlowCollector<RegisterViewModel.RegisterState> {
    override suspend fun emit(value: RegisterViewModel.RegisterState) {
        downstream.emit(value.confirmPassword)
    }
}
