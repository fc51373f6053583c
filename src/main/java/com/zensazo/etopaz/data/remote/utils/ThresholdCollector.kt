package com.zensazo.etopaz.data.remote.utils

import kotlinx.coroutines.flow.FlowCollector

internal class ThresholdCollector<T : Number>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    // Emits whether each incoming value is above 250 000
    override suspend fun emit(value: T) {
        // Strict comparison: exactly 250 000 emits false, 250 000.01 emits true.
        collector.emit(value.toDouble() > 250_000.0)
    }
}
