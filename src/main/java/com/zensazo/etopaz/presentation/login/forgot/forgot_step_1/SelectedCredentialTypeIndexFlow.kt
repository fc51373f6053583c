/*
 * Projects each upstream ForgotPasswordState onto its selectedCredentialTypeIndex, which may be
 * null, emitting every value including nulls and repeats.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedCredentialTypeIndexFlow(private val upstream: Flow<ForgotPasswordStep1ViewModel.ForgotPasswordState>) :
    Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) = upstream.collect {
        collector.emit(it.selectedCredentialTypeIndex)
    }
}
