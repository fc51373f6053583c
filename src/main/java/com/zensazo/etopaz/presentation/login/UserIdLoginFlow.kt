/*
 * Derives a String flow of userIdLogin by collecting the source state flow through a new
 * UserIdLoginCollector on each collect call.
 */
package com.zensazo.etopaz.presentation.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdLoginFlow(private val source: Flow<LoginViewModel.LoginState>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(UserIdLoginCollector(collector))
    }
}
