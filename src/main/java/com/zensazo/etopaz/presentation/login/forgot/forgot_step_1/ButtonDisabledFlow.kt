/*
 * Turns a flow of ForgotPasswordState into a flow of its buttonDisabled flag, one emission per
 * upstream state, duplicates included.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ButtonDisabledFlow(private val upstream: Flow<ForgotPasswordStep1ViewModel.ForgotPasswordState>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect {
        collector.emit(it.buttonDisabled)
    }
}
