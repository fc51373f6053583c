/*
 * Adapts a collector of strings to receive login states, passing on only each state's emailLogin
 * value.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.FlowCollector

class EmailLoginCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<LoginViewModel.LoginState> {

    override suspend fun emit(
        value: LoginViewModel.LoginState
    ) {
        collector.emit(value.emailLogin)
    }
}
