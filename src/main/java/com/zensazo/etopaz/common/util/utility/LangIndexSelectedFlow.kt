/*
 * Adapts preference snapshots into an Int stream, and each collect call wraps the caller in a new
 * LangIndexSelectedFlowCollector.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LangIndexSelectedFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(LangIndexSelectedFlowCollector(collector))
    }
}
