/*
 * Forwards each register state's password, which may be null, to the wrapped downstream collector
 * without filtering duplicates or changing it.
 */
package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.FlowCollector

class PasswordFlowCollector(private val downstream: FlowCollector<String?>) :
    FlowCollector<RegisterViewModel.RegisterState> {
    override suspend fun emit(value: RegisterViewModel.RegisterState) {
        downstream.emit(value.password)
    }
}
