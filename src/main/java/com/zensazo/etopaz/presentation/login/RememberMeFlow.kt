/*
 * Presents a login-state flow as a Boolean flow: each collection runs the source and emits
 * rememberMe for every state, repeats included.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RememberMeFlow(
    private val source: Flow<LoginViewModel.LoginState>
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        source.collect(
            RememberMeCollector(collector)
        )
    }
}
