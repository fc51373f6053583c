/*
 * Emits the mobileNumberPrefixIndex of each upstream ForgotPasswordState, in order, without
 * filtering repeated values.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MobileNumberPrefixIndexFlow(private val upstream: Flow<ForgotPasswordStep1ViewModel.ForgotPasswordState>) :
    Flow<Int> {
    /**
     * Finishes or fails exactly when upstream does.
     */
    override suspend fun collect(collector: FlowCollector<Int>) = upstream.collect {
        collector.emit(it.mobileNumberPrefixIndex)
    }
}
