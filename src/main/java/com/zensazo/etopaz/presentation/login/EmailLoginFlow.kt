/*
 * Turns a login-state flow into a string flow: each collect runs the source and forwards
 * emailLogin for every state through EmailLoginCollector.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailLoginFlow(
    private val source: Flow<LoginViewModel.LoginState>
) : Flow<String> {

    override suspend fun collect(
        collector: FlowCollector<String>
    ) {
        source.collect(
            EmailLoginCollector(collector)
        )
    }
}
