/*
 * Forwards each LoginState's userIdLoginPassword to the wrapped collector, in the same order and
 * at the same moments as the source emits states.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.FlowCollector

class UserIdLoginPasswordCollector(private val collector: FlowCollector<String>) :
    FlowCollector<LoginViewModel.LoginState> {
    override suspend fun emit(value: LoginViewModel.LoginState) {
        collector.emit(value.userIdLoginPassword)
    }
}
