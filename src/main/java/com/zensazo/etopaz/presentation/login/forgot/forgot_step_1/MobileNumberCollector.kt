/*
 * Forwards the mobileNumber field of each ForgotPasswordState downstream; an exception thrown by
 * the downstream collector propagates back into the upstream flow.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.FlowCollector

class MobileNumberCollector (val downstream: FlowCollector<String?>) :
    FlowCollector<ForgotPasswordStep1ViewModel.ForgotPasswordState> {
    override suspend fun emit(value: ForgotPasswordStep1ViewModel.ForgotPasswordState) {
        downstream.emit(value.mobileNumber)
    }

}
