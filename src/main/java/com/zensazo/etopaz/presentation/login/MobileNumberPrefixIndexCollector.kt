/*
 * Forwards mobileNumberPrefixIndex, an Int, from each LoginState to the wrapped collector, passing
 * the index through unchanged.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.FlowCollector

class MobileNumberPrefixIndexCollector(private val collector: FlowCollector<Int>) :
    FlowCollector<LoginViewModel.LoginState> {
    override suspend fun emit(value: LoginViewModel.LoginState) {
        collector.emit(value.mobileNumberPrefixIndex)
    }
}
