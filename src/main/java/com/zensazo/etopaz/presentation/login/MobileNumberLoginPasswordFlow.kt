/*
 * Projects the state flow onto mobileNumberLoginPassword by wrapping the caller's collector in
 * MobileNumberLoginPasswordCollector and collecting the source with it.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MobileNumberLoginPasswordFlow(private val source: Flow<LoginViewModel.LoginState>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(MobileNumberLoginPasswordCollector(collector))
    }
}
