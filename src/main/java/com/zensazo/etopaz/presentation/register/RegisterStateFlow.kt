package com.zensazo.etopaz.presentation.register

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes every upstream value through RegisterStateCollector before it reaches the collector.
class RegisterStateFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call gets its own wrapper, so separate collectors never share one
        // RegisterStateCollector.
        upstream.collect(RegisterStateCollector(collector))
    }
}
