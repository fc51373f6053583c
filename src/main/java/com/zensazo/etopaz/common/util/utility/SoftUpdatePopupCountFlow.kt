/*
 * Turns a Flow of Preferences into a Flow<Int>, with one popup count emitted per upstream
 * snapshot.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SoftUpdatePopupCountFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect wraps the downstream collector in a new SoftUpdatePopupCountCollector.
        upstream.collect(
            SoftUpdatePopupCountCollector(collector)
        )
    }
}
