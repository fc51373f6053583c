/*
 * Maps the state flow to mobileNumber values by collecting the upstream through a
 * MobileNumberCollector each time collect is called.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MobileNumberFlow (val upstream: Flow<ForgotPasswordStep1ViewModel.ForgotPasswordState>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(MobileNumberCollector(collector))
    }
}
