/*
 * Wraps the upstream state flow so collectors see only maskedNumber; upstream collection runs in
 * the collector's coroutine on each collect.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MaskedNumberFlow (val upstream: Flow<ForgotPasswordStep1ViewModel.ForgotPasswordState>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(MaskedNumberCollector(collector))
    }
}
