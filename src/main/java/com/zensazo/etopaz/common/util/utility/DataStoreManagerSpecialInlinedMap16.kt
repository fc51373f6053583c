/*
 * Exposes the stored PIN as a nullable String flow; collecting it collects the upstream
 * Preferences flow through a DataStoreManagerSpecialInlinedMap16Collector that wraps the caller's
 * collector.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialInlinedMap16(private val upstream: Flow<Preferences>) : Flow<String?> {



    override suspend fun collect(collector: FlowCollector<String?>) {

        upstream.collect(

                DataStoreManagerSpecialInlinedMap16Collector(collector)

           )

    }

}
