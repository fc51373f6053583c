/*
 * A flow of banner event id lists over a Preferences flow: each collect wraps the downstream in
 * DataStoreManagerSpecialInlinedMap19Collector and collects upstream with it.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialInlinedMap19(private val upstream: Flow<Preferences>) : Flow<List<String>?> {



    override suspend fun collect(collector: FlowCollector<List<String>?>) {

        upstream.collect(

                DataStoreManagerSpecialInlinedMap19Collector(collector)

           )

    }

}
