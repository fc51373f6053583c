/*
 * Forwards only the email field of each ForgotPasswordState it receives to the downstream
 * collector, one emission per incoming state.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.FlowCollector

class EmailCollector (val downstream: FlowCollector<String?>) :
    FlowCollector<ForgotPasswordStep1ViewModel.ForgotPasswordState> {
    override suspend fun emit(value: ForgotPasswordStep1ViewModel.ForgotPasswordState) {
        downstream.emit(value.email)
    }

}
