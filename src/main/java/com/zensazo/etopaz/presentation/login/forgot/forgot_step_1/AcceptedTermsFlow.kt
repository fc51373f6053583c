/*
 * Turns a flow of forgot-password states into a flow of their acceptedTerms flags by wrapping each
 * downstream collector on collection.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AcceptedTermsFlow(
    private val flow: Flow<ForgotPasswordStep1ViewModel.ForgotPasswordState>
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(AcceptedTermsFlowCollector(collector))
    }
}
