/*
 * Exposes the email of each upstream register state as its own flow, wrapping the given collector
 * in EmailFlowCollector on every collection.
 */
package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailFlow(private val upstream: Flow<RegisterViewModel.RegisterState>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(EmailFlowCollector(collector))
    }
}
