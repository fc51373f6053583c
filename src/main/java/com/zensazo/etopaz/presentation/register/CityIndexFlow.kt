/*
 * Narrows a stream of register states to their city index, and each collection subscribes to
 * upstream again through CityIndexFlowCollector.
 */
package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CityIndexFlow(private val upstream: Flow<RegisterViewModel.RegisterState>): Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(CityIndexFlowCollector(collector))
    }
}
