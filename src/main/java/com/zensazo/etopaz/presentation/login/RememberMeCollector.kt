/*
 * Receives login states and passes only each one's rememberMe flag on to the wrapped Boolean
 * collector.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.FlowCollector

class RememberMeCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<LoginViewModel.LoginState> {

    override suspend fun emit(
        value: LoginViewModel.LoginState
    ) {
        collector.emit(value.rememberMe)
    }
}
