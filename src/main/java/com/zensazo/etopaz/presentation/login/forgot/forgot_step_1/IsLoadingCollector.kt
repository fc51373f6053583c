/*
 * Passes the isLoading flag of each received ForgotPasswordState downstream, so repeated equal
 * states still produce repeated emissions.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.FlowCollector

class IsLoadingCollector (val downstream: FlowCollector<Boolean>) :
    FlowCollector<ForgotPasswordStep1ViewModel.ForgotPasswordState>{
    override suspend fun emit(value: ForgotPasswordStep1ViewModel.ForgotPasswordState) {
        downstream.emit(value.isLoading)
    }

}
