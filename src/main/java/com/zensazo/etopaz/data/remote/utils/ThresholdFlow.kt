/*
 * Turns a numeric flow into a Boolean flow by sending each collect through ThresholdCollector,
 * which tests every value.
 */
package com.zensazo.etopaz.data.remote.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ThresholdFlow<T : Number>(
    private val flow: Flow<T>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ThresholdCollector<T>(collector))
    }
}
