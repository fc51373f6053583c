/*
 * Adapts preference snapshots into a String stream by collecting upstream through a new
 * TimeZoneFlowCollector that wraps each caller.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimeZoneFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TimeZoneFlowCollector(collector))
    }
}
