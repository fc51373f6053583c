/*
 * Adapts preference snapshots into a String stream, delegating collection upstream through a new
 * SelectedSportTypeIdFlowCollector on each collect call.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedSportTypeIdFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SelectedSportTypeIdFlowCollector(collector))
    }
}
