/*
 * Turns the state flow into a flow of maskedEmail values; nothing is filtered, so consecutive
 * duplicate values are emitted again.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MaskedEmailFlow (val upstream: Flow<ForgotPasswordStep1ViewModel.ForgotPasswordState>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(MaskedEmailCollector(collector))
    }
}
