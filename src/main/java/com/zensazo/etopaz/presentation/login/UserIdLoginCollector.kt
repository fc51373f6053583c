/*
 * Sends userIdLogin from each LoginState to the wrapped String collector, suspending until that
 * collector finishes handling it.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.FlowCollector

class UserIdLoginCollector(private val collector: FlowCollector<String>) : FlowCollector<LoginViewModel.LoginState> {
    override suspend fun emit(value: LoginViewModel.LoginState) {
        collector.emit(value.userIdLogin)
    }
}
