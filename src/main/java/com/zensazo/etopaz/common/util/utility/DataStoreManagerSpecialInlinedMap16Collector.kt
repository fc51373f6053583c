/*
 * Forwards the PIN entry of every Preferences snapshot unchanged; an absent key reaches downstream
 * as null, with no default substituted.
 */
package com.zensazo.etopaz.common.util.utility

import androidx.datastore.preferences.core.Preferences

class DataStoreManagerSpecialInlinedMap16Collector(private val downstream: kotlinx.coroutines.flow.FlowCollector<String?>) : kotlinx.coroutines.flow.FlowCollector<Preferences> {



    override suspend fun emit(value: Preferences) {

        downstream.emit(value[DataStoreManager.PIN])



    }

}
