/*
 * Maps a preferences flow to a Boolean flow by wrapping each downstream collector in
 * ForceUpdateAvailableFlowCollector, one emission per upstream snapshot.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForceUpdateAvailableFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ForceUpdateAvailableFlowCollector(collector))
    }
}
