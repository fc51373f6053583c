/*
 * Extracts maskedNumber from each emitted ForgotPasswordState and suspends until the downstream
 * collector has accepted it before returning.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.FlowCollector

class MaskedNumberCollector (val downstream: FlowCollector<String?>) :
    FlowCollector<ForgotPasswordStep1ViewModel.ForgotPasswordState> {
    override suspend fun emit(value: ForgotPasswordStep1ViewModel.ForgotPasswordState) {
        downstream.emit(value.maskedNumber)
    }

}
