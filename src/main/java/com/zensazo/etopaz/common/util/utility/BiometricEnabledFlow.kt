/*
 * Turns a stream of preference snapshots into a stream of booleans by wrapping the downstream
 * collector in a new BiometricEnabledFlowCollector on every collect call.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BiometricEnabledFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BiometricEnabledFlowCollector(collector))
    }
}
