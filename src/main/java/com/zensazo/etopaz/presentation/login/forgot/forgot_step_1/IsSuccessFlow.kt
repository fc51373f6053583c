/*
 * Maps each upstream ForgotPasswordState to its isSuccess flag; the flow is cold, so every collect
 * call collects upstream afresh.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsSuccessFlow(private val upstream: Flow<ForgotPasswordStep1ViewModel.ForgotPasswordState>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect {
        collector.emit(it.isSuccess)
    }
}
