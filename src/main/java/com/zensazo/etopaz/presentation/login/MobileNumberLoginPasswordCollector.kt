/*
 * Maps each LoginState to its mobileNumberLoginPassword and emits it downstream, so exceptions
 * from the downstream collector reach the source unchanged.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.FlowCollector

class MobileNumberLoginPasswordCollector(private val collector: FlowCollector<String>) :
    FlowCollector<LoginViewModel.LoginState> {
    override suspend fun emit(value: LoginViewModel.LoginState) {
        collector.emit(value.mobileNumberLoginPassword)
    }
}
