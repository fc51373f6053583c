/*
 * Exposes preference snapshots as an Int stream by sending each collect call through a new
 * LangFlowCollector that wraps the caller's collector.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LangFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(LangFlowCollector(collector))
    }
}
