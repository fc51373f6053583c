/*
 * Exposes the nullable optionType of each upstream ForgotPasswordState as its own flow, passing
 * null values unchanged to the collector.
 */
package com.zensazo.etopaz.presentation.login.forgot.forgot_step_1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OptionTypeFlow(private val upstream: Flow<ForgotPasswordStep1ViewModel.ForgotPasswordState>) :
    Flow<OptionType?> {
    override suspend fun collect(collector: FlowCollector<OptionType?>) = upstream.collect {
        collector.emit(it.optionType)
    }
}
