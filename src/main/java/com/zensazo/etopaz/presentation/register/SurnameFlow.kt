/*
 * Projects register states onto their non-null surname and relays upstream collection through
 * SurnameFlowCollector each time it is collected.
 */
package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SurnameFlow(private val upstream: Flow<RegisterViewModel.RegisterState>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SurnameFlowCollector(collector))
    }
}
