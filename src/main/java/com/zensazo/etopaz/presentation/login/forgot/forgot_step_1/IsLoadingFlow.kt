/*
 * Exposes isLoading as its own Boolean flow by collecting the upstream state flow through an
 * IsLoadingCollector, once per collect call.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsLoadingFlow (val upstream: Flow<ForgotPasswordStep1ViewModel.ForgotPasswordState>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsLoadingCollector(collector))
    }
}
