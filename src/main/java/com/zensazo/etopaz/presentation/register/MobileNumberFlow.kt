/*
 * Maps register states to their mobile number, which may be null, and every collect starts a fresh
 * collection of the upstream flow through MobileNumberFlowCollector.
 */
package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MobileNumberFlow(private val upstream: Flow<RegisterViewModel.RegisterState>): Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(MobileNumberFlowCollector(collector))
    }
}
