/*
 * Maps a Preferences flow to decoded PAYMENT_TYPES values: each collect runs upstream once and
 * hands every snapshot to DataStoreManagerSpecialInlinedMap17Collector, which decodes the JSON and
 * emits the result downstream.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialInlinedMap17(private val upstream: Flow<Preferences>) : Flow<StaticListDto?> {



    override suspend fun collect(collector: FlowCollector<StaticListDto?>) {

        upstream.collect(

                DataStoreManagerSpecialInlinedMap17Collector(collector)

           )

    }

}
