/*
 * Forwards the userID field of each received ForgotPasswordState to downstream, emitting exactly
 * once per incoming state.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.FlowCollector

class UserIdCollector (val downstream: FlowCollector<String?>) :
    FlowCollector<ForgotPasswordStep1ViewModel.ForgotPasswordState> {
    override suspend fun emit(value: ForgotPasswordStep1ViewModel.ForgotPasswordState) {
        downstream.emit(value.userID)
    }

}
