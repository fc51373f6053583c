/*
 * Turns a Flow of Preferences into a Flow<Long>, with one value emitted per upstream snapshot.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SoftUpdateLastShownDateFlow(
    private val upstream: Flow<Preferences>
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        // Each collect wraps the downstream collector in a new SoftUpdateLastShownDateCollector.
        upstream.collect(
            SoftUpdateLastShownDateCollector(collector)
        )
    }
}
