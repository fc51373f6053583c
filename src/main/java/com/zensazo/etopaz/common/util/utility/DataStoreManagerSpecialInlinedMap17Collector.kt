/*
 * Decodes the PAYMENT_TYPES JSON string in each Preferences snapshot into a StaticListDto with the
 * shared SingleObjects.json and forwards it, one emission per snapshot.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences
import com.zensazo.etopaz.data.remote.dto.static_data.StaticListDto

class DataStoreManagerSpecialInlinedMap17Collector(private val downstream: kotlinx.coroutines.flow.FlowCollector<StaticListDto?>) : kotlinx.coroutines.flow.FlowCollector<Preferences> {



    override suspend fun emit(value: Preferences) {

        val paymentTypes = value.toPreferences()[DataStoreManager.PAYMENT_TYPES]

        // An absent key yields null rather than an empty list; malformed JSON makes
        // decodeFromString throw, and the exception propagates out of emit and ends the
        // collection.
        val dto: StaticListDto?
        if (paymentTypes != null) {

            val json = SingleObjects.json

            dto = json.decodeFromString(StaticListDto.serializer(), paymentTypes)

        } else {

            dto = null

        }



        downstream.emit(dto)

    }

}
