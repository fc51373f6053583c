/*
 * Emits the selectedLoginOption Int of every incoming LoginState to the wrapped collector, one
 * emission per state received.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.FlowCollector

class SelectedLoginOptionCollector(private val collector: FlowCollector<Int>) :
    FlowCollector<LoginViewModel.LoginState> {
    override suspend fun emit(value: LoginViewModel.LoginState) {
        collector.emit(value.selectedLoginOption)
    }
}
