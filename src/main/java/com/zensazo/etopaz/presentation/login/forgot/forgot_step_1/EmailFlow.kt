/*
 * Maps a ForgotPasswordState flow to its email values; each collect call starts its own upstream
 * collection through a new EmailCollector.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailFlow (val upstream: Flow<ForgotPasswordStep1ViewModel.ForgotPasswordState>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(EmailCollector(collector))
    }
}
