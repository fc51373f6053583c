/*
 * Flow of userIdLoginPassword: collection is delegated to the source, so the caller sees it
 * complete or fail exactly when the source does.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdLoginPasswordFlow(private val source: Flow<LoginViewModel.LoginState>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(UserIdLoginPasswordCollector(collector))
    }
}
