/*
 * Turns register states into a flow of mobile-number prefix indexes that cannot be null,
 * collecting upstream through PrefixIndexFlowCollector.
 */
package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrefixIndexFlow(private val upstream: Flow<RegisterViewModel.RegisterState>): Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(PrefixIndexFlowCollector(collector))
    }
}
