/*
 * Forwards each emitted forgot-password state downstream as just its acceptedTerms value, so
 * repeated flags pass through unfiltered.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.FlowCollector

class AcceptedTermsFlowCollector(
    private val collector: FlowCollector<Boolean?>
) : FlowCollector<ForgotPasswordStep1ViewModel.ForgotPasswordState> {
    override suspend fun emit(value: ForgotPasswordStep1ViewModel.ForgotPasswordState) =
        collector.emit(value.acceptedTerms)
}
