/*
 * Exposes emailLoginPassword as its own Flow: collecting it collects the source state flow through
 * EmailLoginPasswordCollector, without filtering repeated values.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailLoginPasswordFlow(private val source: Flow<LoginViewModel.LoginState>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(EmailLoginPasswordCollector(collector))
    }
}
