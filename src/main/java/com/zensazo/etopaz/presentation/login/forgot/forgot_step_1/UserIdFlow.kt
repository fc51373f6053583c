/*
 * Provides userID as a standalone flow; each collect call starts a fresh upstream collection with
 * a new UserIdCollector.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdFlow (val upstream: Flow<ForgotPasswordStep1ViewModel.ForgotPasswordState>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(UserIdCollector(collector))
    }
}
