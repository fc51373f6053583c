/*
 * Turns a Preferences flow into a Boolean flow: each collect wraps the caller's collector in
 * DataStoreManagerSpecialInlinedMap14Collector and collects upstream with it, so every snapshot is
 * mapped.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialInlinedMap14(private val upstream: Flow<Preferences>) : Flow<Boolean> {



    override suspend fun collect(collector: FlowCollector<Boolean>) {

        upstream.collect(

                DataStoreManagerSpecialInlinedMap14Collector(collector)

           )



    }

}
