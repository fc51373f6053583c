/*
 * Decodes the PROVIDER_TYPES JSON string in each Preferences snapshot into a StaticListDto with
 * the shared SingleObjects.json and forwards it, one emission per snapshot.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto

class DataStoreManagerSpecialInlinedMap18Collector(private val downstream: kotlinx.coroutines.flow.FlowCollector<StaticListDto?>) : kotlinx.coroutines.flow.FlowCollector<Preferences> {



    override suspend fun emit(value: Preferences) {

        val providerTypes = value.toPreferences()[DataStoreManager.PROVIDER_TYPES]

        // An absent key yields null rather than an empty list; malformed JSON makes
        // decodeFromString throw, and the exception leaves emit and stops the whole collection.
        val dto: StaticListDto?
        if (providerTypes != null) {

            val json = SingleObjects.json

            dto = json.decodeFromString(StaticListDto.serializer(), providerTypes)

        } else {

            dto = null

        }



        downstream.emit(dto)

    }

}
