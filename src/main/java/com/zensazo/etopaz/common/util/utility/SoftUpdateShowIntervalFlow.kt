/*
 * Turns a Flow of Preferences into a Flow<Int>, with one show interval emitted per upstream
 * snapshot.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SoftUpdateShowIntervalFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect wraps the downstream collector in a new SoftUpdateShowIntervalCollector.
        upstream.collect(
            SoftUpdateShowIntervalCollector(collector)
        )
    }
}
