/*
 * Adapts preference snapshots into a Boolean stream by giving every collect call a new
 * NotificationEnabledFlowCollector around the caller's collector.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationEnabledFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NotificationEnabledFlowCollector(collector))
    }
}
