/*
 * Forwards the emailLoginPassword field of each LoginState it receives to a wrapped String
 * collector, one value per state.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.FlowCollector

class EmailLoginPasswordCollector(private val collector: FlowCollector<String>) :
    FlowCollector<LoginViewModel.LoginState> {
    override suspend fun emit(value: LoginViewModel.LoginState) {
        collector.emit(value.emailLoginPassword)
    }
}
