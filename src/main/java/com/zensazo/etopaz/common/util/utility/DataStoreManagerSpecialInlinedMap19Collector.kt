/*
 * Parses the BANNER_EVENTS_ID entry of every Preferences snapshot as a JSON array of strings and
 * emits the resulting list.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.decodeFromString

class DataStoreManagerSpecialInlinedMap19Collector(private val downstream: kotlinx.coroutines.flow.FlowCollector<List<String>?>) : kotlinx.coroutines.flow.FlowCollector<Preferences> {



    override suspend fun emit(value: Preferences) {

        val bannerEventIds = value.toPreferences()[DataStoreManager.BANNER_EVENTS_ID]


        // A missing entry emits null, while a stored empty array such as [] decodes to an empty
        // list; text that is not a string array makes decodeFromString throw.
        val ids: List<String>? = if (bannerEventIds != null) {
            val json = SingleObjects.json
            json.decodeFromString<List<String>>(bannerEventIds)
        } else {
            null
        }

        downstream.emit(ids)

    }

}
