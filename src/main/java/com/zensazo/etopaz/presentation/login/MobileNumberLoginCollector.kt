/*
 * Passes mobileNumberLogin from every received LoginState to the wrapped String collector, so
 * equal values are emitted again.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.FlowCollector

class MobileNumberLoginCollector(private val collector: FlowCollector<String>) :
    FlowCollector<LoginViewModel.LoginState> {
    override suspend fun emit(value: LoginViewModel.LoginState) {
        collector.emit(value.mobileNumberLogin)
    }
}
