/*
 * Forwards the maskedEmail field of every ForgotPasswordState to downstream, which accepts
 * String?, so a null value is passed on unchanged.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.FlowCollector

class MaskedEmailCollector (val downstream: FlowCollector<String?>) :
    FlowCollector<ForgotPasswordStep1ViewModel.ForgotPasswordState> {
    override suspend fun emit(value: ForgotPasswordStep1ViewModel.ForgotPasswordState) {
        downstream.emit(value.maskedEmail)
    }

}
